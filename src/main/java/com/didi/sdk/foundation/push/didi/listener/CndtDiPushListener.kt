/*
 * Fixes the message type and decoded class for CdntSvrDownReq pushes, so subclasses only handle
 * received messages.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 *
 * DidiPush中跟CNDT相关的消息的监听器
 */
abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }

    /**
     * There is no payload type here, unlike the DMC listener. Because the method is final,
     * subclasses cannot change it.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? {
        return null
    }

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }

}
