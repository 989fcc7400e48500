/*
 * Static forwarders that register and unregister CommonDiPushListeners with DiPushCenter. A null
 * listener is passed on unchanged.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener

/** Other name of [DiPushCenter]'s per-type push listeners. */
object DiPushManager {
    @JvmStatic
    fun registerPushListener(listener: CommonDiPushListener?) = DiPushCenter.registerCommonPushListener(listener)

    @JvmStatic
    fun unregisterPushListener(listener: CommonDiPushListener?) = DiPushCenter.unregisterCommonPushListener(listener)
}
