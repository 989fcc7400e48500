package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/**
 * Builds the notification the push service shows for each connection state; null shows none.
 */
interface PushNotificationProvider {
    /**
     * Each state is asked for separately, so one may return null while the others build a
     * notification.
     */
    fun createForPushConnecting(): Notification?
    fun createForPushConnected(): Notification?
    fun createForPushDisconnected(): Notification?
}
