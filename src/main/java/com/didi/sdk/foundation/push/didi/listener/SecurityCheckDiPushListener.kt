/*
 * Base class for security-check push listeners. Its final overrides fix the message type to app
 * push request, the payload type to the common client security check request, and the payload
 * class to SecurityCommonClientCheckReq, so subclasses cannot change any of them.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.SecurityCommonClientCheckReq
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 安全校验 推送 监听
 */
abstract class SecurityCheckDiPushListener :
    AbsNormalDiPushListener<SecurityCommonClientCheckReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeSecurityCommonClientCheckReq

    final override fun getPayloadMsgTypeClazz(): Class<SecurityCommonClientCheckReq> =
        SecurityCommonClientCheckReq::class.java
}
