/*
 * Checks the report sent when an app push carries a push id. push() delivers a bare PushMsg of
 * type 1 through DPushManager and idles the main looper. A MockWebServer is set as the server URL
 * and receives the report. One response is queued and two pushes are sent, the first without p_id.
 * Exactly one GET with the expected path and query is required, and a second request within 300 ms
 * fails the test.
 */
package com.didi.sdk.foundation.push.didi.api

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A push id arriving with an app push message is reported to the server. */
@RunWith(RobolectricTestRunner::class)
class MsgGateUploadTest {

    /**
     * Started as each test instance is built, and shut down in tearDown.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun push(pid: Long?) {
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(1).p_id(pid).build().toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportsThePushIdOnceAndNothingForAPushWithoutOne() {
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        // The client token is expected to come back as the token query parameter.
        PushClient.getClient().option.token = "tk"
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        push(null)
        push(42)
        // takeRequest returns null after 5 s, and the !! then fails the test instead of letting it
        // hang.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/server/msgmonitor/update", request.requestUrl!!.encodedPath)
        assertEquals("42", request.requestUrl!!.queryParameter("p_id"))
        assertEquals("3", request.requestUrl!!.queryParameter("state"))
        assertEquals("tk", request.requestUrl!!.queryParameter("token"))
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }
}
