/*
 * Wraps each app manager behind a supplier function, so a different manager in the config takes
 * effect on the next call. Calls that return a value fall back to 0 for the business id, false for
 * serving and upload, and null for the user fields. The online-state and TTS wrappers only hold
 * their supplier.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import java.io.File

/* Null-safe forwarders: each reads its manager from the supplier at call time; without one a call does nothing. */

internal class BizLoggerDelegate(private val manager: () -> BizLogger?) {
    fun info(msg: String) { manager()?.info(msg) }
    fun log(msg: String) { manager()?.log(msg) }
}

internal class BizEventTrackerDelegate(private val manager: () -> BizEventTracker?) {
    fun setContext(context: Context) { manager()?.setContext(context) }
    /**
     * This behaves the same as setContext: the context overload forwards to the manager's
     * setContext, not its init.
     */
    fun init(context: Context) { manager()?.setContext(context) }
    fun init(config: AudioRecordConfig) { manager()?.init(config) }
    fun trackEvent(name: String, params: Map<String, Any?>) { manager()?.trackEvent(name, params) }
}

internal class BizPassportManagerDelegate(private val manager: () -> BizPassportManager?) {
    fun getUserBusinessId() = manager()?.getUserBusinessId() ?: 0
    fun getUserId() = manager()?.getUserId()
    fun getUserPhone() = manager()?.getUserPhone()
    fun getUserToken() = manager()?.getUserToken()
}

internal class BizOrderServingManagerDelegate(private val manager: () -> BizOrderServingManager?) {
    fun isOrderServing() = manager()?.isOrderServing() ?: false
}

internal class BizOnlineStateManagerDelegate(private val manager: () -> BizOnlineStateManager?)

internal class BizTtsServiceDelegate(private val manager: () -> TtsService?)

internal class BizViewServiceDelegate(private val manager: () -> BizViewService?) {
    fun showMicPermissionTips(activity: FragmentActivity, title: String, content: String) {
        manager()?.showMicPermissionTips(activity, title, content)
    }
}

internal class BizAudioUploaderDelegate(private val manager: () -> BizAudioUploader?) {
    /**
     * This returns false when no uploader is set, so the recorder keeps the file as not uploaded.
     */
    fun upload(file: File, params: Map<String, String?>) = manager()?.upload(file, params) ?: false
}
