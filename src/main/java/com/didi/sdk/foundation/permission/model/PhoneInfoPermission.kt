/*
 * Handles the phone-state (READ_PHONE_STATE) permission for H5 pages and the prompts shown around
 * it. One shared instance, reached through get(), hands out a Permission descriptor from
 * getOnH5Take. The overrides show an explanation before the request. On denial they raise a dialog
 * that leads to system settings. On grant they dismiss any dialog and notify the caller.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionEventTracker
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionUtil
import com.didi.sdk.foundation.permission.R
import kotlin.jvm.JvmStatic

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    companion object {
        const val H5_TAKE = 0
        /**
         * Built on first call to get(); Kotlin's default lazy is synchronized, so concurrent first
         * calls receive the same instance.
         */
        private val instance: PhoneInfoPermission by lazy {
            PhoneInfoPermission()
        }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }

    /**
     * Each call builds a new anonymous descriptor naming READ_PHONE_STATE, request code H5_TAKE
     * (0) and this class as its checker.
     */
    override fun getOnH5Take(): Permission {
        return object : Permission {
            override fun getString(): String {
                return Manifest.permission.READ_PHONE_STATE
            }

            override fun getRequestCode(): Int {
                return H5_TAKE
            }

            override fun getCheckerClz(): Class<PhoneInfoPermission> {
                return PhoneInfoPermission::class.java
            }

            override fun getScene(): Int {
                return 6
            }

            override fun getDesc(): String {
                return "读取设备信息"
            }

            /**
             * Both flags are false for this descriptor.
             */
            override fun checkOnPageStarted(): Boolean {
                return false
            }

            override fun isCompulsive(): Boolean {
                return false
            }
        }
    }

    override fun performShowPermissionRequestDesc(fragmentActivity: FragmentActivity, permission: Permission) {
        val permissionRequestCode = permission.requestCode
        // The title and body are fixed literals and do not depend on the permission's request
        // code.
        showPermissionRequestDesc(fragmentActivity,
            "设备权限使用说明",
            "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    override fun handlePermissionDenied(fragmentActivity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // Denial is recorded and the caller notified before the dialog is built, so the callback
        // runs whether or not the user goes on to open settings.
        PermissionEventTracker.getInstance().trackDenied(3, permission)
        callback?.onPermissionDenied(permission)
        var title: String
        var denyContent: String
        if(permission.requestCode != H5_TAKE){
            title = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            denyContent = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }else{
            title = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            denyContent = PermissionUtil.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // Cancel is given a null action, so only the confirm button acts: it opens settings with
        // the same permission and callback.
        val cancelText: String = PermissionUtil.getString(R.string.not_open)
        var confirmText: String = PermissionUtil.getString(R.string.go_open)
        showPermissionDialog(fragmentActivity,
                title,
                denyContent,
                cancelText,
                null,
                confirmText,
                Runnable {
                    goPermissionSetting(fragmentActivity, permission, callback)
                })
    }

    override fun handlePermissionGranted(fragmentActivity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // Any dialog still showing for this activity is dismissed before the caller hears of the
        // grant.
        PermissionEventTracker.getInstance().trackGranted(3, permission)
        dismissDialog(fragmentActivity)
        callback?.onPermissionGranted(permission)
    }
}
