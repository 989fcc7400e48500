/*
 * Ties an abstract listener to order-cancelled pushes by fixing its message type, payload type and
 * payload class as final overrides, so subclasses cannot rebind it to another push.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredsixtysevenwraauan

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 新订单播报
 */
abstract class BroadOrderPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    /**
     * Returns the same DriverNewOrderComingReq class that is passed as the base class's type
     * argument, so the declared payload class and the generic payload type stay the same.
     */
    final override fun getPayloadMsgTypeClazz() = DriverNewOrderComingReq::class.java

}
