/*
 * Listener contract for a single push message type, delivered as a nullable raw string.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv

import com.didichuxing.foundation.service.annotation.ServiceInterface

@ServiceInterface
interface CommonDiPushListener {
    fun getTargetMsgType(): Int

    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
