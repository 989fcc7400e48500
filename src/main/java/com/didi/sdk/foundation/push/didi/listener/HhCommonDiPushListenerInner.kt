/*
 * Keeps its own set of CommonDiPushListeners, apart from CommonDiPushListenerInner's. For each
 * push of transport type HH_MSG_TYPE it decodes the bytes as UTF-8 JSON and dispatches on the
 * numeric "type".
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands the JSON pushes of the hh channel to the [CommonDiPushListener]s whose target type is the
 * push's "type", as the text of its "data" (null when it has none).
 */
class HhCommonDiPushListenerInner : AbsPushRcvDataListener() {

    /**
     * A copy-on-write set, so duplicates collapse and registration changes during a dispatch are
     * safe for the loop.
     */
    private val listeners = CopyOnWriteArraySet<CommonDiPushListener>()

    fun register(listener: CommonDiPushListener) {
        listeners.add(listener)
    }

    fun unregister(listener: CommonDiPushListener) {
        listeners.remove(listener)
    }

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != HhAbsNormalDiPushListener.HH_MSG_TYPE) return
        val json = try {
            JSONObject(String(data, Charsets.UTF_8))
        } catch (e: Exception) {
            // A body that is not a JSON object is dropped without a log.
            return
        }
        // A missing or non-numeric type becomes -1 and reaches only a listener whose target is -1.
        // A numeric string such as "1001" counts as 1001.
        val type = json.optInt(HhAbsNormalDiPushListener.KEY_TYPE, -1)
        // JSON null becomes null. An object is passed as its JSON text, e.g. {"a":1}, and a string
        // value as the string itself.
        val text = json.opt(HhAbsNormalDiPushListener.KEY_DATA)?.takeIf { it != JSONObject.NULL }?.toString()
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
        private const val TAG = "HhCommonDiPushListenerInner"
    }
}
