/*
 * Checks the DynamicBridge and DynamicTracker delegates registered during app start. The bridge
 * test covers toggle and param lookups, toast durations, scheme handling and web pages, reading
 * results from Robolectric's toast and started-activity shadows. The tracker test reads events
 * back from OmegaSDK's recorded list after clearing it.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import org.robolectric.RuntimeEnvironment
import android.widget.Toast
import com.didi.sdk.business.api.AppInfoService
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.track.DynamicTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dynamic-page bridge and tracker as DriverApplication's start (KfDynamicHelper.init) registers them. */
@RunWith(RobolectricTestRunner::class)
class BridgeDelegateTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun startRegistersBridgeThatAnswersToastsSchemesAndToggles() {
        // Non-null only if app start registered a delegate; otherwise the !! fails the test.
        val bridge = DynamicBridge.delegate!!

        // With a null key, the toggle lookup answers true for a default of true, while the string
        // param and system info give null rather than the default d.
        assertTrue(bridge.getApollo(null, true))
        assertNull(bridge.getApolloStringParam(null, "p", "d"))
        assertNull(bridge.getSystemInfo(app))

        bridge.onToastShow(app, 2, "bad")
        // Type 2 shows a long toast; a type such as 7 shows a short one.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
        bridge.onToastShow(app, 7, "seven")
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
        // A null context shows nothing, so the latest text is still seven.
        bridge.onToastShow(null, 2, "none")
        assertEquals("seven", ShadowToast.getTextOfLatestToast())

        bridge.onHandleScheme(app, "https://a.test/page")
        // nextStartedActivity removes the intent it returns, so the later checks see only
        // activities started after this point.
        assertEquals("https://a.test/page", shadowOf(app).nextStartedActivity.dataString)

        // no screen of the app answers this scheme: the router starts nothing, and no web page opens
        bridge.onHandleScheme(app, "app://x")
        assertNull(shadowOf(app).nextStartedActivity)

        // web URLs handed to startWebActivity go through the router, which opens them as web pages
        bridge.startWebActivity(app, "http://b.test")
        assertEquals("http://b.test", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun pageEventsReachAnalyticsWithTheAppFields() {
        OmegaSDK.clear()
        DynamicTracker.delegate!!.trackEvent("dyn_ev", mutableMapOf("k" to "v"))
        // Sent with null attributes and a rate of 0f, yet it must still be recorded and gain
        // s_app_name.
        DynamicTracker.delegate!!.trackSampleEvent("dyn_sampled", null, 0f)
        val events = OmegaSDK.getRecorded()
        assertEquals(listOf("dyn_ev", "dyn_sampled"), events.map { it.eventId })
        assertEquals("v", events[0].allAttrs["k"])
        assertEquals(AppInfoService.getInstance().companyId, events[0].allAttrs["company_id"])
        assertEquals(app.packageName, events[1].allAttrs["s_app_name"])
    }
}
