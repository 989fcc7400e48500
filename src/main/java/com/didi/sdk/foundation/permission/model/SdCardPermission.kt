/*
 * Serves one lazily created SdCardPermission that hands out descriptors for the
 * WRITE_EXTERNAL_STORAGE permission in two scenes: QR-code scanning, which is compulsive, and H5
 * picture taking, which is not. Each descriptor names this class as its checker class. The grant
 * and deny handlers first record the outcome with PermissionManager and then notify the optional
 * callback. On denial the handler also shows a dialog, and its positive button sends the same
 * activity, permission and callback on to goOpenPermission.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionConfig
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper

class SdCardPermission : AbsPermission(), PermissionServiceProvider.SdCardPermission {

    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so the first get() from any thread creates
         * the single instance and later calls return that same object.
         */
        private val instanceDelegate = lazy { SdCardPermission() }

        @JvmStatic
        fun get(): SdCardPermission {
            return instanceDelegate.value
        }

        /**
         * 一般H5页面扫描二维码使用
         */
        const val SCENE_SCAN_QR_CODE = 1
        /**
         * H5等非强制
         */
        const val SCENE_SAVE_IMAGE = 0
    }

    override fun getOnScanQrCode(): PermissionServiceProvider.Permission {
        // Each call builds a new anonymous descriptor. Both scenes share request code 5, the
        // description and the permission string, so they differ only in compulsiveness and scene
        // value.
        return object : PermissionServiceProvider.Permission {

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun getScene(): Int {
                // isCompulsive is true for this scene; the H5 picture scene (SCENE_SAVE_IMAGE) is
                // not compulsive.
                return SCENE_SCAN_QR_CODE
            }

            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getDesc(): String {
                return "存储"
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }

    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {
            override fun getCheckerClz(): Class<SdCardPermission> {
                return SdCardPermission::class.java
            }

            override fun getDesc(): String {
                return "存储"
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun getScene(): Int {
                return SCENE_SAVE_IMAGE
            }

            override fun getString(): String {
                return Manifest.permission.WRITE_EXTERNAL_STORAGE
            }

            override fun getRequestCode(): Int {
                return 5
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }


    /**
     * Every scene gets the same title and content from PermissionConfig, whatever descriptor is
     * passed in.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showRequestDesc(activity, PermissionConfig.getRequestDescTitle(), PermissionConfig.getRequestDescContent())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Recording comes before the callback, so the grant is already stored when onGranted runs,
        // even if it throws.
        PermissionManager.getInstance().recordGranted(4, permission)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionManager.getInstance().recordDenied(4, permission)
        // The safe call skips notification when the callback is null, but the denial is still
        // recorded and the dialog is still shown.
        callback?.onDenied(permission)
        // The negative button gets only its not_open label and no action here. The positive
        // go_open button carries the runnable below.
        showPermissionDialog(activity, PermissionConfig.getTitle(), PermissionConfig.getMessage(), ResourceHelper.getString(R.string.not_open),
                positiveText = ResourceHelper.getString(R.string.go_open), positiveAction = Runnable {
            goOpenPermission(activity, permission, callback)
        })
    }
}
