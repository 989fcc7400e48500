/*
 * Ties an abstract listener to successful order-grab pushes by fixing its message type, payload
 * type and payload class as final overrides, so subclasses cannot rebind them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredsixtysevenwraauan

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 抢单成功推送
 */
abstract class OrderStriveSucceedPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    /**
     * Returns the same general app push message type as the other listeners in this package. Only
     * the payload type below tells this listener apart from them.
     */
    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    final override fun getPayloadMsgTypeClazz() = OspreyOrderStriveSuccReq::class.java

}
