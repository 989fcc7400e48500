/*
 * Static facade that forwards app context lookup, login-state listener registration and logging to
 * the business API singletons, so tts code reaches them through one class.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.DriverInfoServiceRegistry
import com.didi.sdk.business.api.LogProvider

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().getAppContext()
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoServiceRegistry.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Warnings append the throwable's string form to the message text instead of passing
            // it as a separate argument, which logDebug below does.
            LogProvider.logger().w(if (throwable == null) msg else "$msg $throwable")
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogProvider.logger().d(msg, throwable)
        }
    }
}
