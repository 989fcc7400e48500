/*
 * Handles the result of the floating-window permission check: on grant it shows a success toast
 * and then sidecar scene 32, and on denial it shows an error tip through the toast service.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.app.Activity

import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.SidecarShowConfig
import com.didi.sdk.business.view.toast.ToastHelper

class SuspendedWindowPermissionCallback : AssistantWindowBusinessServiceProvider.PermissionCheckCallback {
    override fun onGranted(activity: Activity?) {
        ToastHelper.showSuccess(
            R.string.hh_home_new_state_detect_message_notify_success
        )
        SidecarShowConfig.showScene(32)
    }

    /**
     * Neither callback uses the activity argument, and a denial leaves the scene unshown.
     */
    override fun onDenied(activity: Activity?) {
        ToastServiceProvider.getInstance()
            .showToast(
                R.string.hh_home_new_state_detect_auto_grab_error_tips
            )
    }
}
