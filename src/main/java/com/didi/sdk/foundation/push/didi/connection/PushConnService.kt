/*
 * Runs the push connection inside an Android Service. The static start and stop send requests
 * through the app context. Each start command shows the state notification and hands an IdleWorker
 * a task that refreshes the token, connects to the chosen host and then tells DiPushCenter. The
 * live instance is kept in running so the static notification calls can reach it; while no service
 * exists, those calls do nothing.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.foundation.push.didi.util.IdleWorker
import com.didi.sdk.push.PushClient
import com.didi.sdk.tools.utils.resource.appContext
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * The service that keeps the push connection: started by [start], it shows the connection state
 * as its foreground notification and, once the main thread is idle, opens the connection to the
 * push host and tells the on-start listeners. [stop] closes the connection and the service.
 */
class PushConnService : Service() {

    /**
     * Holds the task of the latest start command and is replaced on each one.
     */
    private var idleWorker: IdleWorker? = null

    override fun onCreate() {
        super.onCreate()
        // Published so that the companion's notification calls act on this instance.
        running = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the intent can be null, and the push is then treated as
        // online.
        val isOffline = intent?.getBooleanExtra(EXTRA_OFFLINE, false) ?: false
        notification.show(if (DiPushCenter.isConnected()) 1 else 0, this)
        // The worker of an earlier start command is stopped before it is replaced, so only the
        // latest command's task is kept.
        idleWorker?.stop()
        idleWorker = IdleWorker(object : IdleWorker.Task {
            override fun execute() {
                connect()
                // The on-start listeners are told only after connect() was called, with this
                // command's offline flag.
                DiPushCenter.notifyOnStartDiPush(isOffline)
            }
        }).also { it.start() }
        return START_STICKY
    }

    override fun onDestroy() {
        idleWorker?.stop()
        idleWorker = null
        // Cleared only if no newer instance has taken the slot, so a later onCreate is not undone.
        if (running === this) running = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "PushConnService -> "
        const val EXTRA_OFFLINE = "is_offline"

        private val notification = PushConnStateNotification()

        /**
         * Volatile so that writes made in onCreate and onDestroy are seen by companion calls on
         * any thread.
         */
        @Volatile
        private var running: PushConnService? = null

        /** The push host of the push config, else the one of the request environment. */
        private fun pushHost(): String =
            PushService.getInstance().getConfig()?.pushHost?.takeIf { it.isNotEmpty() }
                ?: RequestEnvService.getInstance().pushHost

        private fun connect() {
            // The token is read again before each connect, so a changed login is picked up on
            // reconnect.
            PushClient.getClient().option.token = DriverInfoService.getInstance().token
            val host = pushHost()
            PushLog2.info(TAG, "connect to $host")
            TPushManager.getInstance().connect(host)
        }

        @JvmStatic
        fun start(isOffline: Boolean) {
            // Each call sends a new start command, even while the service runs, so it re-runs the
            // notification and the connect.
            appContext.startService(Intent(appContext, PushConnService::class.java).putExtra(EXTRA_OFFLINE, isOffline))
        }

        @JvmStatic
        fun stop() {
            // Disconnects directly, before stopping the service, so the connection is closed even
            // if no instance is running.
            TPushManager.getInstance().disconnect()
            appContext.stopService(Intent(appContext, PushConnService::class.java))
        }

        @JvmStatic
        fun showPushConnectedNotification() {
            running?.let { notification.show(1, it) }
        }

        @JvmStatic
        fun showPushConnectingNotification() {
            running?.let { notification.show(0, it) }
        }

        @JvmStatic
        fun clearAllPushNotification() {
            // Removes the foreground notification of a live service. cancelAll runs either way.
            @Suppress("DEPRECATION")
            running?.stopForeground(true)
            PushConnStateNotification.cancelAll()
        }
    }
}
