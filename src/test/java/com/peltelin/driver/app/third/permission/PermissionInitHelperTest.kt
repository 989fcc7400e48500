/*
 * Checks PermissionInitHelper.init against the permissions granted in the Robolectric sandbox, and
 * the manifest's declared permissions. Online-state requests are counted by a listener registered
 * on OnlineStateBusinessService for the length of one init call. With location granted, one
 * request is expected and it must not change the online state; with fine location denied, none is
 * expected.
 */
package com.peltelin.driver.app.third.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionInitHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The online-state requests (not server pushes) that reach the listeners while [block] runs. */
    private fun requestsDuring(block: () -> Unit): Int {
        var n = 0
        val l = object : OnlineStateBusinessServiceProvider.OnlineStateListener {
            // Both onStartOff and onEndOff add to n when bySetOnline is false, so a count of 1
            // means exactly one such callback came during the block.
            override fun onStartOff(bySetOnline: Boolean, extras: Bundle?) { if (!bySetOnline) n++ }
            override fun onEndOff(bySetOnline: Boolean, extras: Bundle?) { if (!bySetOnline) n++ }
        }
        OnlineStateBusinessService.getInstance().addOnlineStateListener(l)
        block()
        OnlineStateBusinessService.getInstance().removeOnlineStateListener(l)
        return n
    }

    @Test
    fun grantedPermissionsFinishAtOnceWithOneDefaultOnlineRequest() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val online = OnlineStateBusinessService.getInstance().isOnline
        assertEquals(1, requestsDuring { PermissionInitHelper.init(app) })
        // Compared with the state read before init, so the default request must leave online
        // status unchanged.
        assertEquals(online, OnlineStateBusinessService.getInstance().isOnline)
    }

    @Test
    fun missingPermissionsSendNoRequestYet() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(0, requestsDuring { PermissionInitHelper.init(app) })
    }

    @Test
    fun manifestDeclaresEachPermissionTheCodeAsksForOrChecks() {
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // An exact set comparison: an extra declared permission fails the test just as a missing
        // one does.
        assertEquals(setOf("INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "RECORD_AUDIO",
            "CALL_PHONE", "FOREGROUND_SERVICE", "SYSTEM_ALERT_WINDOW").map { "android.permission.$it" }.toSet(), declared!!.toSet())
    }
}
