package com.didi.sdk.foundation.push

import java.net.URLEncoder

/** Request bodies of the push stack's reports. */
object PushBodyFactory {

    /** The pairs as a form-encoded text, "k1=v1&k2=v2" (null values as empty). */
    @JvmStatic
    fun encode(params: Map<String, Any?>): String =
        params.entries.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v?.toString() ?: "", "UTF-8")
        }
}
