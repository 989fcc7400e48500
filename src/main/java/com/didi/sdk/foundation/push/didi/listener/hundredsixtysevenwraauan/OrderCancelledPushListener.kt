/*
 * Ties an abstract listener to order-cancelled pushes by fixing its message type, payload type and
 * payload class as final overrides, so subclasses cannot rebind it to another push.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredsixtysevenwraauan

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单取消推送
 */
abstract class OrderCancelledPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Selects the cancelled-order payload kind within the general app push message type returned
     * above; these two values together pick out this push.
     */
    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz() = DriverOrderCancelledReq::class.java

}
