/*
 * Base class for map-to-driver message push listeners. Its final overrides fix the message type to
 * app push request and the payload type to the map driver-notification type.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsBytesDiPushListener

/**
 * 地图给司机发送消息 推送 监听
 */
abstract class MapDiPushListener : AbsBytesDiPushListener() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType =
        PushMessageType.kPushMessageTypeMapNotifyDriverMsg
}
