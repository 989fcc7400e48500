/*
 * Holds the recorder's listener sets and bridges the app's business managers to listeners
 * registered here. Managers come from suppliers that may return null, so attachToBizManagers can
 * be called again and again. Each call adds one forwarding listener to any manager object not seen
 * before, and that listener passes each event on to the matching set. prepareListeners adds the
 * order-cache listener at most once, and the on* methods pass recorder events to their sets.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Keeps the recording listeners and the listeners on the app's managers. Each manager gets one
 * forwarding listener (once per manager object), which tells every listener registered here.
 */
internal class AudioRecordListenerDispatcher(
    private val passport: () -> BizPassportManager?,
    private val online: () -> BizOnlineStateManager?,
    private val orderServing: () -> BizOrderServingManager?,
    private val tts: () -> TtsService?
) {
    /**
     * The forwarding listeners read these sets when an event happens, so listeners registered
     * after attaching still get later events.
     */
    private val durationListeners = DurationListenerSetSupplier()
    private val errorListeners = ErrorListenerSetSupplier()
    private val stateListeners = StateListenerSetSupplier()
    private val uploadListeners = UploadListenerSetSupplier()
    private val loginListeners = LoginListenerSetSupplier()
    private val onlineListeners = OnlineStateListenerSetSupplier()
    private val orderListeners = OrderOrStateListenerSetSupplier()
    private val travelListeners = TravelServingListenerSetSupplier()
    private val ttsListeners = TtsListenerSetSupplier()
    /**
     * Matching is by identity, so a supplier that returns a new manager object gets a new
     * forwarding listener, even if that object equals an earlier one.
     */
    private val attached = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    /**
     * Read and set only inside the synchronized prepareListeners, so the order-cache listener is
     * added once.
     */
    private var prepared = false

    fun register(listener: AudioRecordDurationListener) = durationListeners.add(listener)
    fun unregister(listener: AudioRecordDurationListener) = durationListeners.remove(listener)
    fun register(listener: AudioRecordErrorListener) = errorListeners.add(listener)
    fun unregister(listener: AudioRecordErrorListener) = errorListeners.remove(listener)
    fun register(listener: AudioRecordStateListener) = stateListeners.add(listener)
    fun unregister(listener: AudioRecordStateListener) = stateListeners.remove(listener)
    fun register(listener: AudioRecordUploadListener) = uploadListeners.add(listener)
    fun unregister(listener: AudioRecordUploadListener) = uploadListeners.remove(listener)
    /**
     * The manager-side sets have no unregister here; a listener added to them stays for the
     * dispatcher's lifetime.
     */
    fun register(listener: BizPassportManager.LoginStateChangedListener) = loginListeners.add(listener)
    fun register(listener: BizOnlineStateManager.OnlineStateChangedListener) = onlineListeners.add(listener)
    fun register(listener: BizOrderServingManager.TravelServingStateChangedListener) = travelListeners.add(listener)
    fun register(listener: TtsService.TtsListener) = ttsListeners.add(listener)

    /**
     * Each event is passed on the caller's thread to every listener in the set, in the set's
     * iteration order.
     */
    fun onState(isRecording: Boolean) = stateListeners.forEach { it.onRecordStateChanged(isRecording) }
    fun onDuration(millis: Long) = durationListeners.forEach { it.onRecordDuration(millis) }
    fun onError(message: String) = errorListeners.forEach { it.onRecordError(message) }
    fun onUpload(file: File, success: Boolean) = uploadListeners.forEach { it.onUploadResult(file, success) }

    /** The predefined listener: the latest order of the serving flow is what recordings belong to. */
    @Synchronized
    fun prepareListeners() {
        // Repeat calls return here, so the cache listener is never added twice.
        if (prepared) return
        prepared = true
        // The listener goes into orderListeners, so it fires only after a serving manager has been
        // attached and reports an order change.
        orderListeners.add(BizOrderServingManager.OrderOrStateChangedListener { AudioRecordBizHolder.updateLatestRecordOrderCache(it) })
    }

    @Synchronized
    fun attachToBizManagers() {
        // takeIf with attached.add lets a manager through only the first time that object is seen.
        // A null supplier result is skipped and can still be attached on a later call.
        passport()?.takeIf { attached.add(it) }?.addLoginStateChangedListener { isLogin -> loginListeners.forEach { it.onLoginStateChanged(isLogin) } }
        online()?.takeIf { attached.add(it) }?.addOnlineStateChangedListener { isOnline -> onlineListeners.forEach { it.onOnlineStateChanged(isOnline) } }
        // Both listeners go on the same manager object under one attached entry, so either both
        // are added or neither is.
        orderServing()?.takeIf { attached.add(it) }?.let { manager ->
            manager.addOrderOrStateChangedListener { order -> orderListeners.forEach { it.onOrderOrStateChanged(order) } }
            manager.addTravelServingStateChangedListener { isServing -> travelListeners.forEach { it.onTravelServingStateChanged(isServing) } }
        }
        // The TTS service follows the same rule: one forwarding listener per service object.
        tts()?.takeIf { attached.add(it) }?.addTtsListener { isPlaying -> ttsListeners.forEach { it.onTtsPlaying(isPlaying) } }
    }
}
