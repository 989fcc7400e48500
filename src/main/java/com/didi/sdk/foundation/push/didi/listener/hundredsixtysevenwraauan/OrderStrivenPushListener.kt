/*
 * Ties an abstract listener to order-already-grabbed pushes by fixing its message type, payload
 * type and payload class as final overrides, so subclasses cannot rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredsixtysevenwraauan

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单被抢推送
 */
abstract class OrderStrivenPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Returns OspreyOrderStrivedReq, the same class given as the base class's type argument,
     * paired with the Strived payload type enum above.
     */
    final override fun getPayloadMsgTypeClazz() = OspreyOrderStrivedReq::class.java

}
