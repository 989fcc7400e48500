/*
 * Keeps a set of CommonDiPushListener registrations. On each received push it keeps only app push
 * messages, parses them as PushMsg with AbsNormalDiPushListener's shared Wire and dispatches by
 * their type.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.protobuf.PushMsg
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the app push messages to the [CommonDiPushListener]s whose target type is the message's
 * type, as the payload's UTF-8 text. A listener that throws is logged; the others still get it.
 */
class CommonDiPushListenerInner : AbsPushRcvDataListener() {

    /**
     * A copy-on-write set: registering a listener twice keeps one entry, and a register or
     * unregister during a dispatch does not disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArraySet<CommonDiPushListener>()

    fun register(listener: CommonDiPushListener) {
        listeners.add(listener)
    }

    fun unregister(listener: CommonDiPushListener) {
        listeners.remove(listener)
    }

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != MsgType.kMsgTypeAppPushMessageReq.value) return
        val pushMsg = try {
            AbsNormalDiPushListener.WIRE.parseFrom(data, PushMsg::class.java)
        } catch (e: Exception) {
            // An unreadable message is dropped without a log, unlike in AbsNormalDiPushListener.
            return
        }
        // A message without a type reaches no listener. One without a payload reaches listeners
        // with null text.
        val type = pushMsg.type ?: return
        val text = pushMsg.payload?.utf8()
        for (listener in listeners) {
            if (listener.getTargetMsgType() != type) continue
            try {
                listener.onReceived(text)
            } catch (e: Throwable) {
                PushLog2.e(TAG, "Listener failed on push $type: ${e.message}")
            }
        }
    }

    companion object {
        private const val TAG = "CommonDiPushListenerInner"
    }
}
