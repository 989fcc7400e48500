/*
 * Checks SerialOrderComponent through broadcasts sent with BroadcastHelper. An
 * action_serial_view_show broadcast carrying a BroadOrder makes the container visible with a
 * countdown on the grab button. A click then broadcasts the accepted order id and hides the
 * container. The component is created with onCreate at construction and destroyed after each test,
 * when the shared broad-order cache is also cleared.
 */
package com.peltelin.driver.order_serving.serving.component.serial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.core.broadorder.AssistantWindowManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.BroadcastHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Serial broad-order card: shown on its broadcast, counting down, accepted by a click. */
@RunWith(RobolectricTestRunner::class)
class SerialOrderComponentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val container = FrameLayout(app)
    private val component = SerialOrderComponent(app, container).apply { onCreate() }

    @After
    fun tearDown() {
        component.onDestroy()
        AssistantWindowManager.getInstance().orderCache.clearOrders()
    }

    private fun show(order: BroadOrder) {
        BroadcastHelper.sendBroadcast("action_serial_view_show") { it.putExtra("param_serial_broad_order", order) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun buttonText() = component.cardView.grabButton.text.toString()

    @Test
    fun shownOrderCountsDownAndAcceptingBroadcastsIt() {
        val accepted = mutableListOf<String?>()
        BroadcastHelper.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                accepted.add(intent.getStringExtra("param_serial_strive_oid"))
            }
        }, "action_serial_received_view_show")

        // The deadline is 125.9 s away, so the button reads 2:05: 125 whole seconds are 2 minutes
        // 5 seconds, with the fraction dropped.
        show(BroadOrder("o9", System.currentTimeMillis() + 125_900))
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Confirm (2:05)", buttonText())

        component.cardView.grabButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver registered above gets o9 from the accept broadcast.
        assertEquals(listOf("o9"), accepted)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun normalOrderIsDroppedWhileABroadOrderIsCachedButASpeedOrderShows() {
        val cache = AssistantWindowManager.getInstance().orderCache
        cache.put(BroadOrder("b1", Long.MAX_VALUE))
        // A normal order arriving while the cache holds b1 is not shown, and the cache is empty
        // afterwards.
        show(BroadOrder("o1", Long.MAX_VALUE))
        assertEquals(View.GONE, container.visibility)
        assertFalse(cache.hasOrders())

        // b1 is put back because the previous show emptied the cache.
        cache.put(BroadOrder("b1", Long.MAX_VALUE))
        // orderType 4 shows even with b1 cached; 30.9 s left reads as 30s, the fraction dropped,
        // under the Got it label instead of Confirm.
        show(BroadOrder("o2", System.currentTimeMillis() + 30_900).apply { orderType = 4 })
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Got it (30s)", buttonText())
    }
}
