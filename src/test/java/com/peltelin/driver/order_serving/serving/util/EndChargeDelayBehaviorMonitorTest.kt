/*
 * Checks EndChargeDelayBehaviorMonitor through Robolectric's location shadow, the
 * hh_driver_going_endcharge_policy toggle in ApolloStore, and broadcasts. Setup starts
 * LocationService, grants fine location and places the device at the destination. It also
 * registers a receiver that records each behavior code the monitor broadcasts. moveTo replaces the
 * last known GPS fix, the system clock is advanced for the stay check, and an
 * action_end_charge_success broadcast with the order id stops a monitor.
 */
package com.peltelin.driver.order_serving.serving.util

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didichuxing.apollo.sdk.ApolloStore
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** End-charge delay monitor: staying at the destination, then leaving it, are each reported. */
@RunWith(RobolectricTestRunner::class)
class EndChargeDelayBehaviorMonitorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val behaviors = CopyOnWriteArrayList<Int>()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Records the behavior extra of each timeout broadcast, or 0 when it is missing.
            behaviors.add(intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0))
        }
    }
    /**
     * Raised on each fix so every new location is later than the one before.
     */
    private var fixTime = 1L

    @Before
    fun setUp() {
        LocationService.getInstance().init(LocationConfig.Builder().setContext(app).build())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        moveTo(39.9)
        ApolloStore.set("hh_driver_going_endcharge_policy", true, emptyMap())
        BroadcastHelper.register(receiver, EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT)
    }

    @After
    fun tearDown() {
        BroadcastHelper.unregister(receiver)
        ApolloStore.set("hh_driver_going_endcharge_policy", false, null)
    }

    private fun moveTo(lat: Double) {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only latitude moves, with longitude fixed at 116.4: 39.9 is the destination, and 39.91
        // is about 1.1 km north of it.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 116.4; time = fixTime++ }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    private fun waitForBehaviors(count: Int, millis: Long = 6000) {
        val end = System.currentTimeMillis() + millis
        // Ends once count behaviors have arrived or millis have passed (6 s by default), idling
        // the main looper every 20 ms.
        while (behaviors.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun endChargeSuccess(oid: String) {
        BroadcastHelper.sendBroadcast("action_end_charge_success") { it.putExtra("params_oid", oid) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stayingAtTheDestinationThenLeavingItAreReported() {
        val order = NOrderInfo("ec1", 39.9, 116.4, true)
        // With a true last flag and 100, newInstance gives a monitor; the other test shows a false
        // flag or 300 gives null.
        val monitor = EndChargeDelayBehaviorMonitor.newInstance(order, 100)!!
        // A second monitor for the same order is refused while the first exists.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order, 100))
        monitor.start()

        // 181 s on the system clock, just over three minutes at the destination, must bring the
        // stay report.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(181))
        waitForBehaviors(1)
        assertEquals(listOf(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE), behaviors)

        // Moving about 1.1 km away must bring the leaving report as the second behavior.
        moveTo(39.91)
        waitForBehaviors(2)
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE, behaviors[1])
        // Stops the ec1 monitor at the end, in the same way the other test shows an end-charge
        // success does.
        endChargeSuccess("ec1")
    }

    @Test
    fun endChargeSuccessOfTheOrderStopsTheMonitor() {
        // Both refused calls come first, so they leave no monitor that would block the accepted
        // one.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(NOrderInfo("ec2", 39.9, 116.4, false), 100))
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(NOrderInfo("ec2", 39.9, 116.4, true), 300))
        EndChargeDelayBehaviorMonitor.newInstance(NOrderInfo("ec2", 39.9, 116.4, true), 100)!!.start()

        endChargeSuccess("ec2")
        moveTo(39.91)
        // Waits 3.5 s instead of 6, since nothing should arrive; an empty list shows the stopped
        // monitor sent no leaving report.
        waitForBehaviors(1, 3500)
        assertTrue(behaviors.isEmpty())
    }
}
