/*
 * Base class for realtime fee push listeners. Its final overrides fix the message type to app push
 * request, the payload type to the realtime fee request V2, and the payload class to
 * TravelRealtimeFeeReqV2, so subclasses cannot change any of them.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.TravelRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 实时计费 推送 监听
 */
abstract class TravelFeeDiPushListener : AbsNormalDiPushListener<TravelRealtimeFeeReqV2>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2

    final override fun getPayloadMsgTypeClazz(): Class<TravelRealtimeFeeReqV2> =
        TravelRealtimeFeeReqV2::class.java
}
