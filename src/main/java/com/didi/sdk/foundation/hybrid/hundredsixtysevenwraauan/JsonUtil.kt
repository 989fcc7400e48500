/*
 * Copies a JSONObject's top-level entries into a new object, adds one extra pair, and renders
 * objects as text; any failure yields null.
 */
package com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan

import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val jsonObject = JSONObject()
                src?.keys()?.forEach {
                    jsonObject.put(it, src.opt(it))
                }
                // This runs after the copy, so an extras key already in src is replaced, and a
                // null src gives an object holding only this pair.
                jsonObject.put(extras.first, extras.second)
                jsonObject
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun toString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
