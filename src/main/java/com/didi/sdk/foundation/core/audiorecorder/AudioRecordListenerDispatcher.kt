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
    private val durationListeners = DurationListenerSetSupplier()
    private val errorListeners = ErrorListenerSetSupplier()
    private val stateListeners = StateListenerSetSupplier()
    private val uploadListeners = UploadListenerSetSupplier()
    private val loginListeners = LoginListenerSetSupplier()
    private val onlineListeners = OnlineStateListenerSetSupplier()
    private val orderListeners = OrderOrStateListenerSetSupplier()
    private val travelListeners = TravelServingListenerSetSupplier()
    private val ttsListeners = TtsListenerSetSupplier()
    private val attached = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    private var prepared = false

    fun register(l: AudioRecordDurationListener) = durationListeners.add(l)
    fun unregister(l: AudioRecordDurationListener) = durationListeners.remove(l)
    fun register(l: AudioRecordErrorListener) = errorListeners.add(l)
    fun unregister(l: AudioRecordErrorListener) = errorListeners.remove(l)
    fun register(l: AudioRecordStateListener) = stateListeners.add(l)
    fun unregister(l: AudioRecordStateListener) = stateListeners.remove(l)
    fun register(l: AudioRecordUploadListener) = uploadListeners.add(l)
    fun unregister(l: AudioRecordUploadListener) = uploadListeners.remove(l)
    fun register(l: BizPassportManager.LoginStateChangedListener) = loginListeners.add(l)
    fun register(l: BizOnlineStateManager.OnlineStateChangedListener) = onlineListeners.add(l)
    fun register(l: BizOrderServingManager.TravelServingStateChangedListener) = travelListeners.add(l)
    fun register(l: TtsService.TtsListener) = ttsListeners.add(l)

    fun onState(isRecording: Boolean) = stateListeners.forEach { it.onRecordStateChanged(isRecording) }
    fun onDuration(millis: Long) = durationListeners.forEach { it.onRecordDuration(millis) }
    fun onError(message: String) = errorListeners.forEach { it.onRecordError(message) }
    fun onUpload(file: File, success: Boolean) = uploadListeners.forEach { it.onUploadResult(file, success) }

    /** The predefined listener: the latest order of the serving flow is what recordings belong to. */
    @Synchronized
    fun prepareListeners() {
        if (prepared) return
        prepared = true
        orderListeners.add(BizOrderServingManager.OrderOrStateChangedListener { AudioRecordBizHolder.updateLatestRecordOrderCache(it) })
    }

    @Synchronized
    fun attachToBizManagers() {
        passport()?.takeIf { attached.add(it) }?.addLoginStateChangedListener { s -> loginListeners.forEach { it.onLoginStateChanged(s) } }
        online()?.takeIf { attached.add(it) }?.addOnlineStateChangedListener { s -> onlineListeners.forEach { it.onOnlineStateChanged(s) } }
        orderServing()?.takeIf { attached.add(it) }?.let { m ->
            m.addOrderOrStateChangedListener { o -> orderListeners.forEach { it.onOrderOrStateChanged(o) } }
            m.addTravelServingStateChangedListener { s -> travelListeners.forEach { it.onTravelServingStateChanged(s) } }
        }
        tts()?.takeIf { attached.add(it) }?.addTtsListener { s -> ttsListeners.forEach { it.onTtsPlaying(s) } }
    }
}
