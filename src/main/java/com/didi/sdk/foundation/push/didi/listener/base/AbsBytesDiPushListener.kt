/*
 * Filters pushes by transport type and, when a payload type is set, by PushMsg type through
 * AbsNormalDiPushListener.payloadOf, then passes the body on as bytes.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

/**
 * Like [AbsNormalDiPushListener], for payloads that are handed on as raw bytes, unparsed.
 */
abstract class AbsBytesDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun onReceived(payload: ByteArray)

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != getMsgTypeEnum().value) return
        // A push of another payload type, or an unreadable one, gives null and is dropped. A match
        // without a payload arrives as an empty array.
        onReceived(AbsNormalDiPushListener.payloadOf(getPayloadTypeEnum(), data) ?: return)
    }
}
