/*
 * Drives the pay push path end to end. pay() builds a DriverMsgPayReq, wraps it as the payload of
 * a PushMsg of the chosen type, and delivers it through DPushManager under the app-push message
 * type. A listener registered on PayServiceProviderImpl records every callback as "oid paid
 * reason". Order 42 is put into OrderServingService first. The expected list shows 42 reported
 * once although it is delivered twice, while order 7, never put into the service, is reported both
 * times.
 */
package com.didi.sdk.foundation.pay

import android.os.Looper
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pay pushes, to the receiver registered at start: parsed by type, empty and repeated order ids dropped, listeners told the order is paid. */
@RunWith(RobolectricTestRunner::class)
class BusinessPayPushReceiverTest {

    private fun pay(oid: String, type: PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq) {
        val payload = DriverMsgPayReq.Builder().oid(oid).build().toByteArray()
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(type.value).payload(ByteString.of(*payload)).build().toByteArray())
        // The receiver's handling is expected to finish once the main looper has idled, so each
        // push's effect is recorded before the next one is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paidOrdersAreToldOnceEachAndOtherPushesIgnored() {
        val told = mutableListOf<String>()
        val listener = object : PayServiceProviderImpl.PayStatusListener {
            override fun onPayStatusChanged(oid: String, paid: Boolean, reason: String) {
                told.add("$oid $paid $reason")
            }
        }
        PayServiceProviderImpl.addPayStatusListener(listener)
        OrderServingService.getInstance().putOrder(ServingOrder("42", 1, 1))

        // An empty oid, and a push of a different message type carrying oid 42, are both expected
        // to produce no callback.
        pay("")
        pay("42", PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2)
        pay("42")
        pay("42")
        pay("7")
        pay("7")

        PayServiceProviderImpl.removePayStatusListener(listener)
        val paid = "The passenger has paid"
        assertEquals(listOf("42 true $paid", "7 true $paid", "7 true $paid"), told)
    }
}
