/*
 * Holds the settings for setting up push: the Application, push host, whether kick-off errors are
 * handled, and an optional callback. The build function runs a configuration block on a new
 * Builder and returns that Builder's result, so any field the block does not set keeps the Builder
 * default. The callback can supply extra upload parameters and a provider of notification titles
 * for the connecting, connected and disconnected states.
 */
package com.didi.sdk.business.api.hundredsixtysevenimfxv

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    companion object {
        inline fun build(block: Builder.() -> Unit): PushConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    interface Callback {

        fun getExtraPushUploadParams(): Map<String, Any?>?
        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    interface NotificationConfigProvider {
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    class Builder {
        /**
         * Must be set through app() before build(), or reading this lateinit field throws.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application) = apply { this.app = app }

        fun pushHost(pushHost: String) = apply { this.pushHost = pushHost }

        fun needHandleKickOffError(needHandleKickOffError: Boolean) =
            apply { this.needHandleKickOffError = needHandleKickOffError }

        fun callback(callback: Callback) = apply { this.callback = callback }

        fun build(): PushConfig = PushConfig(
            app,
            pushHost,
            needHandleKickOffError,
            callback
        )
    }
}
