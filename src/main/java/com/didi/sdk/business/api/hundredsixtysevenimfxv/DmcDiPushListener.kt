/*
 * Generic listener contract for several push message types, receiving each message wrapped as a
 * typed DmcMsg.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.service.annotation.ServiceInterface

/**
 * 指定类型消息监听器
 */
@ServiceInterface
interface DmcDiPushListener<T> {
    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
}
