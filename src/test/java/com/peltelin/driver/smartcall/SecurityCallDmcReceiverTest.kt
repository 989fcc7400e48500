/*
 * Drives the security-call receiver by feeding a unified push message with id 990005 into
 * DPushManager. It checks the two outcomes that depend on the phone-call permission. With the
 * permission, SmartCallBusinessService must hold a running call that carries the payload's oid and
 * phone_id. Without it, a call-status upload must reach a local server and no call may start. Both
 * tests push repeatedly until an outcome appears, and tearDown finishes any call so the shared
 * service starts the next test idle.
 */
package com.peltelin.driver.smartcall

import android.Manifest
import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.protobuf.PushMsg
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The security-call push (unified message 990005), delivered through the push transport. */
@RunWith(RobolectricTestRunner::class)
class SecurityCallDmcReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val calls = SmartCallBusinessService.getInstance()

    @After
    fun tearDown() = calls.finishSecurityCall()

    /**
     * Wraps the JSON payload in a UnifyReq, wraps that in a PushMsg of the unify type, and
     * delivers the bytes as an app push message. Idling the main looper afterwards runs whatever
     * the receiver posted there.
     */
    private fun push() {
        val unify = UnifyReq.Builder().id(990005)
            .payload("""{"oid":"9","phone_id":"p1","phone_type":2}""".encodeUtf8()).build()
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder()
            .type(PushMessageType.kPushMessageTypeUnifyReq.value)
            .payload(ByteString.of(*unify.toByteArray())).build().toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withThePhonePermissionTheCallIsHandedToTheCallService() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // the receiver is registered from the service list on a worker thread at start
        for (i in 0 until 100) {
            push()
            // Up to 100 pushes, 20 ms apart; the loop stops as soon as a call is running, so a
            // late receiver only costs extra pushes.
            if (calls.isSecurityCallRunning) break
            Thread.sleep(20)
        }
        // oid and phone_id come straight from the JSON payload built in push().
        assertEquals("9", calls.currentSecurityCall.oid)
        assertEquals("p1", calls.currentSecurityCall.phoneId)
    }

    @Test
    fun withoutItOnlyTheNoPermissionStatusIsReported() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        // A zero wait only checks whether a request is already queued before the first push.
        var request = server.takeRequest(0, TimeUnit.MILLISECONDS)
        // Up to 50 pushes, each followed by a 100 ms wait for the upload.
        for (i in 0 until 50) {
            if (request != null) break
            push()
            request = server.takeRequest(100, TimeUnit.MILLISECONDS)
        }
        // The server is shut down before the assertions, so it stops even when one of them fails.
        server.shutdown()
        // URL and body are joined so that each parameter is found wherever it was sent.
        val sent = request!!.requestUrl.toString() + " " + request.body.readUtf8()
        assertEquals(true, sent.contains("dUploadCallStatus"))
        for (p in listOf("oid=9", "phone_id=p1", "phone_type=2", "status=1")) assertEquals(p, true, sent.contains(p))
        // Without the permission, the upload is the only effect and no call is left running.
        assertFalse(calls.isSecurityCallRunning)
    }
}
