package com.peltelin.driver.dynamic

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.api.ToastService
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker
import com.peltelin.driver.hundredsixtysevenimfxv.TrackDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dynamic-page bridge as DriverApplication's start (KfDynamicHelper.init) registers it. */
@RunWith(RobolectricTestRunner::class)
class BridgeDelegateTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun startRegistersBridgeThatAnswersToastsSchemesAndToggles() {
        val bridge = DynamicBridge.delegate!!
        assertTrue(bridge is BridgeDelegate)
        assertTrue(DynamicTracker.delegate is TrackDelegate)

        assertTrue(bridge.getApollo(null, true))
        assertNull(bridge.getApolloStringParam(null, "p", "d"))
        assertNull(bridge.getSystemInfo(app))

        bridge.onToastShow(app, 2, "bad")
        assertEquals(ToastService.KIND_ERROR, ToastService.getInstance().lastKind)
        bridge.onToastShow(app, 1, "one")
        assertEquals(ToastService.KIND_INFO, ToastService.getInstance().lastKind)
        bridge.onToastShow(app, 7, "seven")
        assertEquals(ToastService.KIND_INFO, ToastService.getInstance().lastKind)
        bridge.onToastShow(null, 2, "none")
        assertEquals("seven", ToastService.getInstance().lastText)

        bridge.onHandleScheme(app, "https://a.test/page")
        assertEquals("https://a.test/page", H5Service.getInstance().lastUrl)
        shadowOf(app).clearNextStartedActivities()

        // no screen of the app answers this scheme: the router starts nothing, and no web page opens
        bridge.onHandleScheme(app, "app://x")
        assertEquals("https://a.test/page", H5Service.getInstance().lastUrl)
        assertNull(shadowOf(app).nextStartedActivity)

        // web URLs handed to startWebActivity go through the router, which opens them as web pages
        bridge.startWebActivity(app, "http://b.test")
        assertEquals("http://b.test", shadowOf(app).nextStartedActivity.dataString)
    }
}
