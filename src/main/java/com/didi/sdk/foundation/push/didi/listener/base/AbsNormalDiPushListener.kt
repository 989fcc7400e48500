package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.protobuf.PushMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Receives the push messages of one transport type, [getMsgTypeEnum]. When [getPayloadTypeEnum] is
 * set the message is an app push message ([PushMsg]) and only those whose type is that payload type
 * are taken, their payload parsed; otherwise the message itself is parsed. Either way it is parsed
 * as [getPayloadMsgTypeClazz] and handed to [onReceived]; a message that does not parse is logged and
 * dropped.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != getMsgTypeEnum().value) return
        // Null means another payload type or an unreadable PushMsg. Such a message is dropped
        // without a log.
        val body = payloadOf(getPayloadTypeEnum(), data) ?: return
        val msg = try {
            WIRE.parseFrom(body, getPayloadMsgTypeClazz())
        } catch (e: Exception) {
            PushLog2.w(TAG, "Failed to parse ${getPayloadMsgTypeClazz().simpleName}: ${e.message}")
            return
        }
        onReceived(WIRE, msg)
    }

    companion object {
        private const val TAG = "AbsNormalDiPushListener"

        /**
         * One instance is shared by every listener here and by CommonDiPushListenerInner.
         */
        @JvmStatic
        val WIRE = Wire()

        /**
         * The body to parse: the message itself when no payload type is asked for, else the payload
         * of an app push message of that type (null for another type or an unreadable message).
         */
        @JvmStatic
        fun payloadOf(payloadType: PushMessageType?, data: ByteArray): ByteArray? {
            if (payloadType == null) return data
            val pushMsg = try {
                WIRE.parseFrom(data, PushMsg::class.java)
            } catch (e: Exception) {
                return null
            }
            // A PushMsg with no type never matches, since null differs from every value.
            if (pushMsg.type != payloadType.value) return null
            // A matching message without a payload gives an empty array. That parses to a message
            // with all fields unset.
            return pushMsg.payload?.toByteArray() ?: ByteArray(0)
        }
    }
}
