/*
 * Builds the foreground notifications for three push connection states: connecting, connected and
 * disconnected. Each method asks the push service's config callback for an optional provider of
 * custom titles. When the provider or its title for that state is missing or empty, the
 * notification is built from a bundled string resource instead. The class is open, so subclasses
 * can override any of the three builders.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.utils.StringUtils

open class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun createForPushConnecting(): Notification? {
        val provider = getNotificationConfigProvider()
        // The provider's title getter is called twice, once for this check and once to build the
        // notification. The !! below holds only if both calls return the same non-empty value.
        return if (StringUtils.isEmpty(provider?.getPushConnectingTitle())) {
            NotificationHelper.createNotificationFromRes(
                R.string.push_notification_connecting_content,
                false
            )
        } else {
            NotificationHelper.createNotification(provider?.getPushConnectingTitle()!!, false)
        }
    }

    override fun createForPushConnected(): Notification? {
        val provider = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(provider?.getPushConnectedTitle())) {
            NotificationHelper.createNotificationFromRes(
                R.string.push_notification_connected_content,
                false
            )
        } else {
            NotificationHelper.createNotification(provider?.getPushConnectedTitle()!!, false)
        }
    }

    override fun createForPushDisconnected(): Notification? {
        val provider = getNotificationConfigProvider()
        return if (StringUtils.isEmpty(provider?.getPushDisconnectedTitle())) {
            NotificationHelper.createNotificationFromRes(
                R.string.push_notification_offline_content,
                false
            )
        } else {
            NotificationHelper.createNotification(provider?.getPushDisconnectedTitle()!!, false)
        }
    }

    /**
     * Returns null when the push service has no config or the config has no callback. Callers then
     * fall back to the resource strings.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
        val pushConfig = PushService.getInstance().getConfig()
        if (null != pushConfig) {
            val callback = pushConfig.callback
            if (null != callback) {
                return callback.getNotificationConfigProvider()
            }
        }
        return null;
    }
}
