/*
 * Feeds dispatch pushes through DPushManager as protobuf-wrapped JSON and checks what the dispatch
 * listener does with them. An accepted push stores the dispatch id, fires the home refresh
 * listeners and logs a receive event. A push that arrives while a stored task is still active on
 * the server is filtered. Accept and end requests are checked against a MockWebServer that is
 * swapped in through RequestEnvService and restored after each test. The wait and navigation
 * screens are checked through the intents that start them.
 */
package com.didi.sdk.business.core.dispatch.impl

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.activity.DispatchNaviActivity
import com.didi.sdk.business.core.dispatch.activity.DispatchWaitActivity
import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.home.api.DispatchInterfaceModel
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeDispatchStatus
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.protobuf.PushMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dispatch push 991002 through the push stand-in (its sounds: SignedInStartTest), the filter against the stored task, and the wait screen. */
@RunWith(RobolectricTestRunner::class)
class DispatchPushTest {

    /**
     * Push body with dispatch id D1 and status 1; every delivery in the first test reuses it.
     */
    private val push = """{"dispatchId":"D1","status":1,"broadcast":{"soundUrl":"u","volume":7}}"""

    /**
     * Restores the default server URL so the MockWebServer address one test sets does not leak
     * into the next test.
     */
    @After
    fun resetServer() = RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)

    private fun deliver(json: String) {
        // The JSON is wrapped twice: it becomes the payload of a UnifyReq with id 991002, whose
        // bytes become the payload of a unify-type PushMsg delivered under the app push message
        // type.
        val unify = UnifyReq.Builder().id(991002).payload(json.encodeUtf8()).build().toByteArray()
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(PushMessageType.kPushMessageTypeUnifyReq.value)
                .payload(okio.ByteString.of(*unify)).build().toByteArray())
        // Work posted to the main looper during delivery only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Attribute maps of every logged receive event, in the order they were logged.
     */
    private fun events() = OmegaSDK.getRecorded().filter { it.eventId == "hh_receive_msg_sw" }.map { it.allAttrs }

    @Test
    fun pushIsPlayedStoredRefreshedAndReported() {
        val provider = ServiceLoader.load(DispatchBusinessServiceProvider::class.java).get()
        OmegaSDK.clear()
        var refreshed = 0
        HomeDispatchStatus.getInstance().addRefreshListener { refreshed++ }
        // Registering hooks the dispatch listener up to pushes; the end of the test unregisters it
        // and checks that pushes stop.
        provider.registerDispatchDMCListener()

        deliver(push)

        assertEquals("D1", DriverInfoStorage.getInstance().currentDispatchId)
        assertEquals(1, refreshed)
        // is_filter 0 marks the first push as accepted and acted on.
        assertEquals(0, events().single()["is_filter"])

        // A stored task the server still calls NAVI filters the next push out.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"status":2}}"""))
            server.start()
            RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
            // With D0 stored, the next push makes the listener ask the server for D0's status, and
            // the queued reply answers status 2, which the filtered event then reports.
            DriverInfoStorage.getInstance().setCurrentDispatchId("D0")
            deliver(push)
            // takeRequest blocks until the status query arrives, which shows that the filter asked
            // the server.
            server.takeRequest()
            // The status reply is handled off the main thread, so this polls up to 100 times,
            // sleeping 20 ms and idling the looper each time, about two seconds in all, until a
            // second event appears.
            repeat(100) { if (events().size < 2) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        val filtered = events()[1]
        assertEquals(1, filtered["is_filter"])
        assertEquals("D0", filtered["current_dispatch_id"])
        assertEquals(2, filtered["current_dispatch_status"])
        // refreshed stays at 1 because the filtered push does not fire the refresh listeners.
        assertEquals(1, refreshed)

        // Unregistered, the listener hears no more pushes.
        provider.unRegisterDispatchDMCListener()
        // Clearing the stored id means this push would not be filtered, so the missing event can
        // only come from the unregistration.
        DriverInfoStorage.getInstance().setCurrentDispatchId(null)
        deliver(push)
        // The count stays at the 2 events from the earlier pushes.
        assertEquals(2, events().size)
    }

    @Test
    fun acceptAndEndRequestsReachTheServerAndTrackTheAcceptState() {
        val provider = ServiceLoader.load(DispatchBusinessServiceProvider::class.java).get()
        val answers = mutableListOf<String>()
        val cb = object : DispatchBusinessServiceProvider.Callback {
            override fun onSuccess(result: Any?) { answers.add("ok") }
            override fun onFail(error: Any?) { answers.add("fail") }
        }
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper so that
        // callbacks posted there can run, until n answers have arrived.
        fun awaitAnswers(n: Int) = repeat(250) { if (answers.size < n) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Three replies are served in order: the first accept succeeds, the second accept fails
        // with errno 1, and the end request succeeds.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0}"""))
            server.enqueue(MockResponse().setBody("""{"errno":1,"errmsg":"taken"}"""))
            server.enqueue(MockResponse().setBody("""{"errno":0}"""))
            server.start()
            RequestEnvService.getInstance().setServerUrl(server.url("/").toString())

            provider.requestDispatchAccept("D1", cb)
            // requestState is 1 as soon as the accept is sent, before any reply arrives.
            assertEquals(1, DispatchRequest.requestState)
            awaitAnswers(1)
            // After the successful reply the state is 2; after the failing reply below it becomes
            // 3.
            assertEquals(2, DispatchRequest.requestState)
            val accept = server.takeRequest()
            assertTrue(accept.path!!.endsWith("/dDispatchAccept"))
            assertTrue(accept.body.readUtf8().contains("dispatch_id=D1"))

            provider.requestDispatchAccept("D1", cb)
            awaitAnswers(2)
            assertEquals(3, DispatchRequest.requestState)

            provider.requestDispatchEnd("D1", 2, cb)
            awaitAnswers(3)
            // The second accept request was never taken off the server's queue, so it is taken
            // here before the end request is read.
            server.takeRequest()
            assertTrue(server.takeRequest().body.readUtf8().contains("event_type=2"))
        }
        // The answers follow the queued replies: errno 0 ends in onSuccess and errno 1 in onFail.
        assertEquals(listOf("ok", "fail", "ok"), answers)
    }

    @Test
    fun waitAndNavigationScreensOpenWithTheDispatch() {
        val provider = ServiceLoader.load(DispatchBusinessServiceProvider::class.java).get()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screens started since the last look, other than the permission requests the app starts.
        fun started() = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.toList()
        // Drains the intents started during activity setup so that the next look sees only the
        // dispatch screens.
        started()
        provider.startDispatchWaitActivity("D1", activity)

        val intent = started().single()
        assertEquals(DispatchWaitActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(DispatchWaitActivity::class.java, intent).setup().get()
        // The wait screen reads dispatch id D1 from the intent into its info text.
        assertEquals("调度任务 D1：等待中", screen.findViewById<TextView>(R.id.hh_dispatch_info).text.toString())

        fun navi(endPoint: String) = provider.startDispatchNaviActivity(DispatchInterfaceModel.DispatchNaviActivityModel(
            activity, "39.9,116.3", endPoint, "p1", "西站", "driver", 1, false, "D2"))
        // An end point that is not a latitude,longitude pair starts no navigation screen.
        navi("no point")
        assertEquals(0, started().size)
        navi("39.8,116.3")
        val naviIntent = started().single()
        // The model's poi id p1 travels as the end_point_poiid extra; the screen built from the
        // intent shows dispatch id D2 and the place name.
        assertEquals("p1", naviIntent.getStringExtra("end_point_poiid"))
        val naviScreen = Robolectric.buildActivity(DispatchNaviActivity::class.java, naviIntent).setup().get()
        assertEquals("调度任务 D2：前往 西站", naviScreen.findViewById<TextView>(R.id.hh_dispatch_info).text.toString())
    }
}
