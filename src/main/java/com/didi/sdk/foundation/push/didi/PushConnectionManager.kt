package com.didi.sdk.foundation.push.didi

/** Other name of [DiPushCenter]'s connection state. */
object PushConnectionManager {
    @JvmStatic
    fun isConnected(): Boolean = DiPushCenter.isConnected()
}
