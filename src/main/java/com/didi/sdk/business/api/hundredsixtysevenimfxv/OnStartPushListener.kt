/*
 * Callback contract notified when push starts, with an offline flag.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv

import com.didichuxing.foundation.service.annotation.ServiceInterface

@ServiceInterface
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
