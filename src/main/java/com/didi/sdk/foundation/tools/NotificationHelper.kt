/*
 * Builds status-bar notifications on one of two channels, silent or alerting, and cancels them by
 * id. createNotification gets its channel id from ensureChannel, which on Android O and later also
 * registers that channel before the builder uses it. On older versions there are no channels, so
 * the alert flag becomes builder defaults instead. The icon and title come from the app's
 * applicationInfo.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.didi.sdk.tools.utils.resource.appContext

/**
 * Builds and cancels the app's status-bar notifications: titled with the app's name, the text
 * given, opening the app when tapped. `alert` gives the notification sound and vibration;
 * otherwise it is silent.
 */
object NotificationHelper {

    /**
     * A channel keeps the importance it was first created with, so giving either id a different
     * importance needs a new id.
     */
    private const val CHANNEL_SILENT = "app_silent"
    private const val CHANNEL_ALERT = "app_alert"

    @JvmStatic
    fun createNotificationFromRes(@StringRes content: Int, alert: Boolean): Notification? =
        createNotification(appContext.getString(content), alert)

    @JvmStatic
    fun createNotification(content: String, alert: Boolean): Notification? {
        val context = appContext
        val channel = ensureChannel(context, alert)
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channel)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context).setDefaults(if (alert) Notification.DEFAULT_ALL else 0)
        }
        // applicationInfo.icon is 0 when the app declares no icon, and the platform's default app
        // icon stands in.
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon
        // Silent notifications are ongoing, so the user cannot swipe them away. Alerting ones can
        // be dismissed.
        builder.setSmallIcon(icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(content)
            .setOngoing(!alert)
        // With no launch intent (no launcher activity), the notification gets no content intent
        // and a tap opens nothing.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        return builder.build()
    }

    @JvmStatic
    fun cancel(id: Int) {
        manager(appContext).cancel(id)
    }

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Runs on every createNotification. Creating a channel that already exists is allowed and
     * leaves its importance unchanged.
     */
    private fun ensureChannel(context: Context, alert: Boolean): String {
        val id = if (alert) CHANNEL_ALERT else CHANNEL_SILENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (alert) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
            manager(context).createNotificationChannel(
                NotificationChannel(id, context.applicationInfo.loadLabel(context.packageManager), importance)
            )
        }
        return id
    }
}
