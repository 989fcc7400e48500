/*
 * Ties an abstract listener to failed order-grab pushes by fixing its message type, payload type
 * and payload class as final overrides, so subclasses cannot rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredsixtysevenwraauan

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单失败推送
 */
abstract class OrderStriveFailPushListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Returns OspreyOrderStriveFailReq, the same class given as the base class's type argument.
     * The payload type above must name this same message, or the two would disagree.
     */
    final override fun getPayloadMsgTypeClazz() = OspreyOrderStriveFailReq::class.java

}
