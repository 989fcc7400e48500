/*
 * Exercises the network layer set up at app start, using a local MockWebServer and NetInitHelper's
 * static helpers. The first test points the server URL at the mock, logs a driver in and sends one
 * POST. It then checks the outgoing body for the common fields, and that the queued error answer
 * reaches onReceiveError and leaves the driver logged out. The other tests check the HTTP DNS
 * ticket after logout and the token and URI-matching rules.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.netintegration.basecore.NetIntegration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The net layer NetInitHelper sets up at start: common params on each request, invalid-ticket logout. */
@RunWith(RobolectricTestRunner::class)
class NetInitHelperTest {

    /**
     * Started at construction so its URL exists before a test sets the server address; it is shut
     * down after each test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestCarriesCommonParamsAndInvalidTicketLogsOut() {
        // Must run before send, or the request would not reach the mock.
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        DriverInfoService.getInstance().login("7", "tk", "100")
        // Queued before sending so the first request gets this error body; errno 11005 is the code
        // the test expects to end the session.
        server.enqueue(MockResponse().setBody("{\"errno\":11005,\"errmsg\":\"signed in elsewhere\"}"))
        var error: BaseNetResponse? = null
        NetRequestManager.getInstance().send(
            NetRequest.Builder().setPath("dSome/path").setRequestType(NetRequestType.POST).addParam("oid", "o1").build(),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, value: BaseNetResponse?) {}
                override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
            })

        // Waits at most five seconds; null means no request arrived, and the !! then fails the
        // test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        // The relative path dSome/path is expected to gain the /biz-api/v1/driver/ prefix.
        assertEquals("/biz-api/v1/driver/dSome/path", request.path)
        val body = request.body.readUtf8()
        // lat= and city_id= are checked by key only, since their values come from the sandbox; the
        // body is the failure message, so a miss shows what was sent.
        for (field in listOf("token=tk", "os_type=android", "map_type=soso", "case_id=1", "oid=o1", "lat=", "city_id=")) {
            assertTrue(body, body.contains(field))
        }
        // The callback arrives through the main looper, so it is idled every 20 ms until the error
        // comes or five seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(11005, error!!.errno)
        assertFalse(DriverInfoService.getInstance().isLogin)
    }

    @Test
    fun httpDnsTicketIsEmptyBeforeLogin() {
        // Logging out first makes the check independent of any login left by another test.
        DriverInfoService.getInstance().logout(null)
        assertEquals("", NetIntegration.getInstance().config.ticket)
    }

    @Test
    fun tokenOnlyWhenAskedAndUriMatching() {
        // NetParam(false) leaves the token out but still adds location; NetParam(true) adds the
        // token for the same URL.
        val params = NetInitHelper.getRequestCommonParams(NetParam(false), "https://a.b/x")!!
        assertFalse(params.containsKey("token"))
        assertTrue(params.containsKey("lat"))
        assertTrue(NetInitHelper.getRequestCommonParams(NetParam(true), "https://a.b/x")!!.containsKey("token"))
        val uri = Uri.parse("https://a.b/x")
        // A star matches any URI, a bare host matches by host, a leading slash by path, and host
        // plus path by both; another path or a null pattern does not match.
        assertTrue(NetInitHelper.matchUri("*", uri))
        assertTrue(NetInitHelper.matchUri("a.b", uri))
        assertTrue(NetInitHelper.matchUri("/x", uri))
        assertTrue(NetInitHelper.matchUri("a.b/x", uri))
        assertFalse(NetInitHelper.matchUri("a.b/y", uri))
        assertFalse(NetInitHelper.matchUri(null, uri))
    }
}
