/*
 * Checks DrunkWakeView against a MockWebServer, with pushes delivered through DPushManager. Setup
 * points the server URL at the mock and puts order o1 into OrderServingService. A type 2089 push
 * must make the view POST to /dDrunkReminder only when its oid matches the current order. The view
 * must then show the fetched tip and button text, and hide again once five minutes of main-looper
 * time pass. Teardown cancels o1 and restores the earlier order and the default server URL.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.peltelin.driver.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Drunk-wake tip: a push for the current order fetches the tip, shown for five minutes. */
@RunWith(RobolectricTestRunner::class)
class DrunkWakeViewTest {

    private val server = MockWebServer()
    /**
     * Captured at construction, before setUp puts o1 in, so tearDown can restore it.
     */
    private val previousOrder = OrderServingService.getInstance().orderCache.order

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        OrderServingService.getInstance().putOrder(ServingOrder("o1", 4, 1))
    }

    @After
    fun tearDown() {
        OrderServingService.getInstance().dispatcher.cancelOrder("o1")
        previousOrder?.let { OrderServingService.getInstance().putOrder(it) }
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)
        server.shutdown()
    }

    private fun push(oid: String) {
        // The payload is UTF-8 JSON holding only the oid, wrapped in a PushMsg of type 2089 and
        // delivered as an app push message.
        val body = PushMsg.Builder().type(2089).payload("{\"oid\":\"$oid\"}".encodeUtf8()).build().toByteArray()
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value, body)
        // Idling the main looper runs the push handling queued there before the test moves on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tipOfTheCurrentOrderShowsThenHidesAfterFiveMinutes() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"tipText":"Passenger asleep?","buttonText":"Wake up","jumpUrl":"http://localhost/x"}}"""))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = DrunkWakeView(activity).apply { visibility = View.GONE }
        activity.setContentView(view)

        // A push for another order comes first; the request count of 1 below shows it made no
        // request.
        push("other")
        push("o1")
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertTrue(request.path!!.startsWith("/dDrunkReminder"))
        assertTrue(request.body.readUtf8().contains("order_id=o1"))
        // The tip shows only after the answer is handled, so this idles and sleeps in 20 ms steps,
        // up to 250 times (about five seconds). return@repeat only ends the current turn, so once
        // the view is visible the remaining turns return at once.
        repeat(250) {
            if (view.visibility == View.VISIBLE) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(1, server.requestCount)
        assertEquals("Passenger asleep?", view.findViewById<TextView>(R.id.drunk_wake_tv).text.toString())
        assertEquals("Wake up", view.findViewById<TextView>(R.id.drunk_wake_btn).text.toString())

        // Moves the looper clock forward five minutes so delayed work due in that span runs
        // without real waiting; the view must then be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(View.GONE, view.visibility)
    }
}
