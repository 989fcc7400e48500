/*
 * Reports whether RECORD_AUDIO is held and asks for it over a page. A check reports the current
 * state at once and, when the permission is denied, shows the scene's explanation through the view
 * service. A request adds a view-less fragment to the page and asks the system through it; the
 * fragment passes the answer to every callback queued in waiting and then removes itself. Both
 * calls use the given page or, without one, the activity supplier.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionCallbackSetSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.permission.KFPermissionConstants

/**
 * The microphone (RECORD_AUDIO) permission. A check answers at once and, when denied, shows the
 * scene's explanation; a request asks the system over the page and answers every waiting callback.
 */
internal class MicPermissionChecker(
    private val activity: () -> FragmentActivity?,
    passport: BizPassportManagerDelegate,
    online: BizOnlineStateManagerDelegate,
    orderServing: BizOrderServingManagerDelegate,
    private val bizView: BizViewServiceDelegate
) {
    /**
     * Holds callbacks still waiting for a system answer. Each request made before the first answer
     * adds its own fragment, but the first answer drains the whole set, so later fragments find it
     * empty.
     */
    private val waiting = MicPermissionCallbackSetSupplier()

    fun isMicPermissionGranted() = ContextCompat.checkSelfPermission(AudioRecordBizHolder.getAppContext(),
        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun checkMicPermission(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val granted = isMicPermissionGranted()
        val page = curPage ?: activity()
        if (!granted && page != null) {
            // AUTO_END_OFF and TRIP_CHECK have their own text; START_OFF and any other number,
            // such as 5, fall back to the start-off text.
            val content = when (scene) {
                MicPermissionScene.AUTO_END_OFF -> KFPermissionConstants.micDialogContentForAutoEndOff
                MicPermissionScene.TRIP_CHECK -> KFPermissionConstants.micDialogContentForTrip
                else -> KFPermissionConstants.micDialogContentForStartOff
            }
            bizView.showMicPermissionTips(page, KFPermissionConstants.micDialogTitle, content)
        }
        // The callback is answered even when the explanation is shown, with the state read before
        // it.
        callback?.onResult(granted)
    }

    fun requestMicPermission(@MicPermissionScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val page = curPage ?: activity()
        // If the permission is already granted, this answers true at once; with no page it answers
        // the current state, false, without asking.
        if (isMicPermissionGranted() || page == null) {
            callback?.onResult(isMicPermissionGranted())
            return
        }
        callback?.let { waiting.add(it) }
        val fragment = MicPermissionRequestFragment()
        // The loop walks a copy of the set so that each callback can be removed before it is
        // called.
        fragment.onResult = { granted -> waiting.toList().forEach { waiting.remove(it); it.onResult(granted) } }
        // commitNow attaches the fragment before requestPermissions is called, because a fragment
        // that is not attached to its host rejects that call.
        page.supportFragmentManager.beginTransaction().add(fragment, MicPermissionRequestFragment.TAG).commitNow()
        fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), MicPermissionRequestFragment.REQUEST_CODE)
    }
}

/** A view-less fragment that receives the answer of the system permission dialog. */
class MicPermissionRequestFragment : Fragment() {
    internal var onResult: ((Boolean) -> Unit)? = null

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        // An empty result, as when the request is cancelled, counts as denied.
        onResult?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        // Allowing state loss lets the fragment be removed even after the page has saved its
        // state.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "mic_permission_request"
        const val REQUEST_CODE = 0x4d1c
    }
}
