package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.push.PushLog2
import org.json.JSONObject

/**
 * Receives the JSON pushes of the hh channel: transport type [HH_MSG_TYPE], body
 * `{"type": <data type>, "data": {...}}`. Those of type [getHhPushDataType] reach [onReceive] with
 * their "data" object (null when the push has none); a body that is no JSON object is logged and
 * dropped.
 */
abstract class HhAbsNormalDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    override fun onReceive(msgType: Int, data: ByteArray) {
        if (msgType != HH_MSG_TYPE) return
        val json = try {
            JSONObject(String(data, Charsets.UTF_8))
        } catch (e: Exception) {
            PushLog2.w(TAG, "Not a JSON push: ${e.message}")
            return
        }
        // A missing type reads as -1, so it reaches only a listener whose data type is -1.
        if (json.optInt(KEY_TYPE, -1) != getHhPushDataType()) return
        // Null when "data" is missing or is not an object, for example an array.
        onReceive(json.optJSONObject(KEY_DATA))
    }

    companion object {
        private const val TAG = "HhAbsNormalDiPushListener"

        /** Transport type of the hh JSON channel. */
        const val HH_MSG_TYPE = 0x0301
        /**
         * HhCommonDiPushListenerInner reads pushes with these same keys.
         */
        const val KEY_TYPE = "type"
        const val KEY_DATA = "data"
    }
}
