package com.peltelin.driver.app.third.permission

import android.Manifest
import android.app.Application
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
}
