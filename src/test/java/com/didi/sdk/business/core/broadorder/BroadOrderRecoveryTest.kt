/*
 * Checks that a serving order left in OrderServingService is cleared shortly after the app reaches
 * the foreground, and checks the filter builder, FilterOrder and action constants. In one test
 * BroadOrderRecovery is called directly; in the other, app start has already wired it to the
 * activity lifecycle. The order cache is a shared singleton, so each recovery test puts in its own
 * order first. The main looper is advanced by hand on Robolectric's clock, which pins the delayed
 * clearing between 990 and 1010 ms.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import android.os.Looper
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.core.broadorder.api.BroadOrderService
import com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan.BroadOrderActions
import com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan.FilterOrder
import com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan.FilterOrderBuilder
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.app.LifecycleReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Broad-order recovery when the app comes back to the foreground, and the broad-order filters and actions. */
@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {

    @Test
    fun leftoverServingOrderIsCancelledOneSecondAfterComingToTheForeground() {
        // Clearing the recorded analytics events first means the single() lookup below sees only
        // this test's recovery event.
        OmegaSDK.clear()
        OrderServingService.getInstance().putOrder(ServingOrder("9", 1, 1))

        BroadOrderRecovery().onForegroundStateChanged(AppStateServiceProvider.ForegroundStateChangeListener.FOREGROUND)
        // At 990 ms the delayed task has not run yet, so the order is still cached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(990))
        assertNotNull(OrderServingService.getInstance().orderCache.order)
        // Another 20 ms brings the clock to 1010 ms, past the one-second delay, so the queued
        // clearing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        assertNull(OrderServingService.getInstance().orderCache.order)
        // single() fails if the recovery event was logged zero times or more than once.
        val event = OmegaSDK.getRecorded().single { it.eventId == "hh_broad_order_recovery" }
        assertEquals("9", event.allAttrs["order_id"])
    }

    @Test
    fun appStartConfiguresTheServiceAndItsRecoveryRunsWhenAnActivityComesToTheForeground() {
        // The service config already holds the application before the test body runs, so app
        // startup configured it.
        assertSame(RuntimeEnvironment.getApplication(), BroadOrderService.getInstance().config!!.app)
        LifecycleReset.trackThisApp()
        OrderServingService.getInstance().putOrder(ServingOrder("8", 1, 1))

        // setup() takes the activity through create, start and resume, which brings the app to the
        // foreground.
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1010))

        assertNull(OrderServingService.getInstance().orderCache.order)
        // Takes the activity through pause, stop and destroy so it does not stay in the foreground
        // after this test.
        screen.pause().stop().destroy()
    }

    @Test
    fun filtersAndActions() {
        // The cast is needed to read status and count; a fresh builder starts at status 2 and
        // count 0.
        val filter = FilterOrderBuilder.create() as FilterOrderBuilder
        assertEquals(2, filter.status)
        assertEquals(0, filter.count)
        // isStatus3 depends on the second ServingOrder argument: 2011 gives true and 3 gives
        // false, while businessId comes from the third argument.
        assertTrue(FilterOrder.of(ServingOrder("1", 2011, 3)).isStatus3)
        assertFalse(FilterOrder.of(ServingOrder("1", 3, 3)).isStatus3)
        assertEquals(3, FilterOrder.of(ServingOrder("1", 2011, 3)).businessId)
        assertEquals("com.peltelin.driver.action_strive_success", BroadOrderActions.ACTION_STRIVE_SUCCESS)
    }
}
