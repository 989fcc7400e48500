/*
 * Base class for payment push listeners. Its final overrides fix the message type to app push
 * request, the payload type to driver pay request, and the payload class to DriverMsgPayReq, so
 * subclasses cannot change any of them.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 支付 推送 监听
 */
abstract class PayDiPushListener : AbsNormalDiPushListener<DriverMsgPayReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeDriverMsgPayReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> =
        DriverMsgPayReq::class.java
}
