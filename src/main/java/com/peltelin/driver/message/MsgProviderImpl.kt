/*
 * Registers, through the ServiceProvider annotation, a TTS interceptor provider that hands out
 * TTSInterceptor objects.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didichuxing.foundation.service.annotation.ServiceProvider

@ServiceProvider(value = [MsgTTSInterceptorServiceProvider::class])
class MsgProviderImpl : MsgTTSInterceptorServiceProvider {

    /**
     * Each call creates a new TTSInterceptor rather than sharing one.
     */
    override fun getITTSInterceptor(): MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor {
        return TTSInterceptor()
    }
}
