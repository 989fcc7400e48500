/*
 * Describes the camera permission for three flows: taking a photo from an H5 page, scanning a code
 * and face verification. Each flow has its own descriptor that asks for Manifest.permission.CAMERA
 * under a separate request code from the companion constants. The shared base class drives the
 * request, and this class supplies the outcome handlers. A grant or a denial is recorded through
 * PermissionRecorder before the caller's callback is told. A denial first shows a dialog that
 * either reports it or leads to the system permission settings.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionRecorder
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionConfig
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R
import kotlin.jvm.JvmStatic

class CameraPermission : AbsPermission(),
    PermissionServiceProvider.CameraPermission {

    /**
     * Each call builds a new anonymous descriptor; only its request code, SCENE_H5_TAKE_PIC (0),
     * sets it apart from the scan code descriptor.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return 3
            }

            override fun getRequestCode(): Int {
                return SCENE_H5_TAKE_PIC
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            /**
             * Compulsive here and for scan code; the face verify descriptor is the only one
             * returning false.
             */
            override fun isCompulsive(): Boolean {
                return true
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }

    /**
     * Same values as the H5 descriptor except the request code, SCENE_SCAN_CODE (2).
     */
    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return 3
            }

            override fun getRequestCode(): Int {
                return SCENE_SCAN_CODE
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun isCompulsive(): Boolean {
                return true
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }
        }
    }

    /**
     * Request code SCENE_FACE_VERITY (1), and not compulsive, unlike the other two descriptors.
     */
    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return object : PermissionServiceProvider.Permission {

            override fun getCheckerClz(): Class<CameraPermission> {
                return CameraPermission::class.java
            }

            override fun getScene(): Int {
                return 3
            }

            override fun getRequestCode(): Int {
                return SCENE_FACE_VERITY
            }

            override fun getDesc(): String {
                return "相机"
            }

            override fun getString(): String {
                return Manifest.permission.CAMERA
            }

            override fun isCompulsive(): Boolean {
                return false
            }

            override fun checkOnPageStarted(): Boolean {
                return false
            }

        }
    }

    /**
     * The grant is recorded even when callback is null; onGranted receives the same descriptor the
     * request was made with.
     */
    override fun handlePermissionGranted(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionRecorder.getInstance().recordGranted(1, permission)
        callback?.onGranted(permission)
    }

    /**
     * The denial is recorded at once, before the user picks a button, so choosing "go open"
     * afterwards does not undo that record.
     */
    override fun handlePermissionDenied(
        activity: FragmentActivity,
        callback: PermissionServiceProvider.RequestCallback?,
        permission: PermissionServiceProvider.Permission
    ) {
        PermissionRecorder.getInstance().recordDenied(1, permission)
        // Negative button reports the denial, positive button leads to the permission settings
        showPermissionRequestDesc(
            activity,
                PermissionConfig.Camera.permissionName,
                PermissionConfig.Camera.permissionDesc,
                PermissionUtils.getString(R.string.not_open),
            CallbackRunnable(callback, permission),
                PermissionUtils.getString(R.string.go_open),
            Runnable {
                // The callback is passed along so the result after returning from settings can
                // still reach the caller.
                openPermissionSettings(
                    activity,
                    permission,
                    callback
                )
            }
        )
    }

    /**
     * The permission argument is not read, so all three descriptors show the same title and
     * description from PermissionConfig.Camera.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showRequestDescTip(
            activity,
                PermissionConfig.Camera.requestTitle,
                PermissionConfig.Camera.requestDesc
        )
    }

    /**
     * Holds the callback and descriptor until the dialog's negative button runs; with a null
     * callback, running it does nothing.
     */
    private class CallbackRunnable internal constructor(
        private val callback: PermissionServiceProvider.RequestCallback?,
        private val permission: PermissionServiceProvider.Permission
    ) : Runnable {
        override fun run() {
            callback?.onDenied(permission)
        }
    }

    companion object {

        /**
         * The request codes must stay distinct, because they are the only field that tells the
         * three descriptors apart.
         */
        const val SCENE_H5_TAKE_PIC = 0

        const val SCENE_FACE_VERITY = 1

        const val SCENE_SCAN_CODE = 2

        @JvmStatic
        val instance: CameraPermission by lazy {
            CameraPermission()
        }

    }

}
