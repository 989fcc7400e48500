package com.didi.sdk.business.core.msg.api

/**
 * Gives the message centre the rule that mutes a message's speech.
 */
interface MsgTTSInterceptorServiceProvider {

    fun getITTSInterceptor(): IMsgCenterTTSInterceptor

    /**
     * isEmergencyType lets the rule treat emergency messages differently from the rest.
     */
    abstract class IMsgCenterTTSInterceptor {
        /** True when the message must not be spoken. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
