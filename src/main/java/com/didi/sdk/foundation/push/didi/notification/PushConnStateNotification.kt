/*
 * Keeps the push service's foreground notification in step with the push connection and broadcasts
 * online or offline actions. show maps a state code to one of three handlers. Each handler first
 * re-checks PushConnectionManager.isConnected() and hands off to the handler for the real state,
 * so the passed code is only a hint. Notifications come from a provider loaded lazily through
 * ServiceLoader, with DefaultPushNotificationProvider as the fallback. Every state posts under the
 * one notificationId, so a new state replaces the previous one, and cancelAll removes it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.TrackHelper
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.PushConnectionManager
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didichuxing.foundation.spi.ServiceLoader

class PushConnStateNotification {

    companion object {
        private const val TAG = "PushNotification -> "

        /**
         * Taken from the class object's hash, so it stays fixed for the life of the process and is
         * shared by every instance.
         */
        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelAll() {
            NotificationHelper.cancel(notificationId)
        }
    }

    /**
     * This is resolved on first use. If ServiceLoader finds no registered implementation, get()
     * yields null and the default provider is used.
     */
    private val _provider: PushNotificationProvider by lazy {
        ServiceLoader.load(PushNotificationProvider::class.java).get()
            ?: DefaultPushNotificationProvider()
    }

    fun show(state: Int, pushConnService: Service) {
        // 1: connected, 0: connecting, -1: disconnected
        when (state) {
            1 -> showConnectedNotification(pushConnService)
            0 -> showConnectingNotification(pushConnService)
            -1 -> showDisconnectedNotification(pushConnService)
            else -> {
                // Any code other than 1, 0 or -1, for example 2, is treated as connecting.
                showConnectingNotification(pushConnService)
            }
        }
    }

    private fun showConnectedNotification(service: Service) {

        // A "connected" request while the manager reports not connected is shown as connecting.
        // The connecting handler sends it back here only if the manager reports connected again.
        if (!PushConnectionManager.isConnected()) {
            showConnectingNotification(service);
            return
        }

        val notification = _provider.createForPushConnected()
        notification?.let {
            try {
                val repStopForeground =
                    allowPushNotificationProcessPerf()
                // With the toggle off, which is its default, the current foreground notification
                // is removed before the new one is posted. With it on, startForeground replaces it
                // in place under the same id.
                if (!repStopForeground) {
                    PushLog2.debug(TAG, "showConnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLog2.debug(TAG, "showConnectedNotification: startForeground")
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                TrackHelper.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLog2.error(TAG, "Failed to showConnectedNotification." + e.getLocalizedMessage())
            }
        }
        // This is sent even when the provider returned no notification.
        sendPushConnectedBroadcast()
    }

    private fun showDisconnectedNotification(service: Service) {

        // A "disconnected" request while the manager reports connected is shown as connected
        // instead.
        if (PushConnectionManager.isConnected()) {
            showConnectedNotification(service);
            return
        }

        val notification = _provider.createForPushDisconnected()
        notification?.let {
            try {
                val repStopForeground =
                    allowPushNotificationProcessPerf()
                if (!repStopForeground) {
                    PushLog2.debug(TAG, "showDisconnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLog2.debug(TAG, "showDisconnectedNotification: startForeground")
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                TrackHelper.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLog2.error(TAG, "Failed to showDisconnectedNotification." + e.getLocalizedMessage())
            }
        }
        sendPushDisconnectedBroadcast()
    }

    private fun showConnectingNotification(service: Service) {
        if (PushConnectionManager.isConnected()) {
            showConnectedNotification(service);
            return
        }

        val notification = _provider.createForPushConnecting()
        notification?.let {
            try {
                val repStopForeground =
                    allowPushNotificationProcessPerf()
                if (!repStopForeground) {
                    PushLog2.debug(TAG, "showConnectingNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLog2.debug(TAG, "showConnectingNotification: startForeground")
                service.startForeground(notificationId, notification)
            } catch (e: Exception) {
                TrackHelper.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLog2.error(TAG, "Failed to showConnectingNotification." + e.getLocalizedMessage())
            }
        }
        // Connecting counts as offline for broadcast listeners.
        sendPushDisconnectedBroadcast()
    }

    /**
     * Reads the "hhdriver_push_notification_process_perf" toggle, which defaults to false when
     * unset.
     */
    private fun allowPushNotificationProcessPerf(): Boolean {
        return ToggleApi.getInstance()
            .getToggle(
                "hhdriver_push_notification_process_perf",
                false
            ).allow()
    }

    /**
     * 推送连通后发广播
     */
    private fun sendPushConnectedBroadcast() {
        BroadcastUtils.sendBroadcast("action_link_state_online")
    }

    /**
     * 推送断开后发广播
     */
    private fun sendPushDisconnectedBroadcast() {
        BroadcastUtils.sendBroadcast("action_link_state_offline")
    }
}
