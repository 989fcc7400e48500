/*
 * Sets up the push manager with the environment's push host and a provider of notification titles,
 * then registers this object as an online-state listener. Each start-off or end-off event asks the
 * push manager to update its notification. The connected title is computed from the online state
 * at the moment it is requested, so an update after a state change can show the matching text. The
 * listener is only added inside init, so state events have no effect on push until init has run.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushManager
import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.tools.ResourceTools
import com.peltelin.driver.R

object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener {
    @JvmStatic
    fun init(app: Application) {
        val dmcPushManager = DmcPushManager.getInstance()
        val pushConfig = PushConfig.Builder()
                .app(app)
                .pushHost(RequestEnvService.getInstance().pushHost)
                .callback(object : PushConfig.Callback {
                        // No extra parameters are supplied for push uploads.
                        override fun getExtraPushUploadParams(): Map<String, Any?>? {
                            return null
                        }

                        // A new provider is returned on each call; it keeps no state of its own,
                        // so separate instances behave the same.
                        override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
                            return NotificationConfigProviderImpl()
                        }
                })
                .build()
        // The manager is initialized before the listener is added, so a later updateNotification
        // call from a state event reaches a configured manager.
        dmcPushManager.init(pushConfig)


        // refresh the push notification whenever the online state changes
        OnlineStateBusinessService.getInstance()
                .addOnlineStateListener(this)
    }

    /**
     * Start-off and end-off trigger the same refresh; triggeredBySetOnline and extras are not
     * used.
     */
    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        DmcPushManager.getInstance().updateNotification()
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        DmcPushManager.getInstance().updateNotification()
    }


    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {
        /**
         * The connecting and disconnecting states get an empty title; only the connected state has
         * text.
         */
        override fun getPushConnectingTitle(): String {
            return ""
        }

        override fun getPushConnectedTitle(): String {
            // The online content is used while the service reports online, and the end-off content
            // otherwise.
            return if (OnlineStateBusinessService.getInstance().isOnline()) ResourceTools.getString(R.string.hh_main_push_notification_online_content) else ResourceTools.getString(R.string.hh_main_push_notification_end_off_content)
        }

        override fun getPushDisconnectedTitle(): String {
            return ""
        }
    }
}
