package com.peltelin.driver.app.third.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionInitHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun grantedPermissionsFinishAtOnceWithOneDefaultOnlineRequest() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val before = OnlineStateBusinessService.getInstance().requests.size

        PermissionInitHelper.init(app)

        val requests = OnlineStateBusinessService.getInstance().requests
        assertEquals(before + 1, requests.size)
        assertNull(requests.last().online)
    }

    @Test
    fun missingPermissionsSendNoRequestYet() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val before = OnlineStateBusinessService.getInstance().requests.size

        PermissionInitHelper.init(app)

        assertEquals(before, OnlineStateBusinessService.getInstance().requests.size)
    }

    @Test
    fun manifestDeclaresEachPermissionTheCodeAsksForOrChecks() {
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertEquals(setOf("INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "RECORD_AUDIO",
            "CALL_PHONE", "FOREGROUND_SERVICE", "SYSTEM_ALERT_WINDOW").map { "android.permission.$it" }.toSet(), declared!!.toSet())
    }
}
