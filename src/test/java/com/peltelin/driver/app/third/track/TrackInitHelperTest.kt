/*
 * Checks the tracking setup done at app start. Omega and Prism must both hold the app's package
 * name and the omega host from RequestEnvService. Events sent through TrackHelper are read back
 * from OmegaSDK's recorded list, which is cleared after each test.
 */
package com.peltelin.driver.app.third.track

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackHelper
import com.didichuxing.omega.sdk.common.OmegaConfig
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.xiaojuchefu.prism.tool.Prism
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tracking: the app starts the tracker and Prism; events reach Omega with the app's values. */
@RunWith(RobolectricTestRunner::class)
class TrackInitHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = OmegaSDK.clear()

    @Test
    fun eventsCarryTheAppValues() {
        assertTrue(OmegaConfig.IS_INIT)
        assertEquals("com.peltelin.driver.fictitious", OmegaSDK.getPackageName())
        assertEquals(RequestEnvService.getInstance().omegaHost, OmegaSDK.getOmegaHost())

        // Clearing here drops events recorded during app start, so only the two events below are
        // counted.
        OmegaSDK.clear()
        TrackHelper.getInstance().trackEvent("ev", mapOf("k" to "v", "source_type" to 9))
        TrackHelper.getInstance().trackEventWithoutParams("ev2")

        val events = OmegaSDK.getRecorded()
        assertEquals(listOf("ev", "ev2"), events.map { it.eventId })
        val first = events[0].allAttrs
        assertEquals("v", first["k"])
        // The caller's own source_type 9 is kept. An event sent without params gets source_type 2,
        // and the first event also gains company_id and s_app_name.
        assertEquals(9, first["source_type"])
        assertEquals(AppInfoService.getInstance().companyId, first["company_id"])
        assertEquals(app.packageName, first["s_app_name"])
        assertEquals(2, events[1].allAttrs["source_type"])
    }

    @Test
    fun prismIsSetUp() {
        assertTrue(Prism.isInitialized())
        assertEquals(app.packageName, Prism.getPackageName())
        assertEquals(RequestEnvService.getInstance().omegaHost, Prism.getOmegaHost())
    }
}
