/*
 * Pins a listener family to order real-time fee pushes. Final overrides fix the message type,
 * payload type and payload class, so subclasses cannot change them and only supply their own
 * handling.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/***
 * 订单改价
 * */
abstract class OrderFeeDiPushListener : AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2
    }

    /**
     * Must match the generic argument OrderRealtimeFeeReqV2.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> {
        return OrderRealtimeFeeReqV2::class.java
    }
}
