package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import com.didi.sdk.tools.utils.resource.appContext

/** Whether the app holds the permissions a phone call needs. */
object PermissionUtils {

    /**
     * CALL_PHONE is a runtime permission, so the manifest entry alone is not enough on Android 6+.
     */
    @JvmStatic
    fun isPermissionGranted(): Boolean =
        appContext.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
}
