package com.didi.casper.core.base.protocol

import com.didi.sdk.business.api.LogService

private const val TAG = "Casper"

/** Writes a line of the Casper SDK's log. */
fun log(msg: String) {
    LogService.getInstance().info(TAG, msg)
}

/** Logs a failure the SDK swallows. */
fun throwableWrapper(t: Throwable) {
    LogService.getInstance().error(TAG, t.message ?: t.toString(), t)
}
