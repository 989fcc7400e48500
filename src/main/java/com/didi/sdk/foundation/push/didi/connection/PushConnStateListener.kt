package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * Follows the push connection: once it is open the notification says connected, while it is
 * failing or closed it says connecting (the connection keeps trying).
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    private val main = Handler(Looper.getMainLooper())

    override fun onConnectionRsp(retCode: Int) {
        PushLog2.info(TAG, "connection response $retCode")
        // Notification updates are posted to the main thread, whatever thread reports the
        // response.
        main.post {
            // Only 0 counts as connected. Any other code shows connecting.
            if (retCode == 0) {
                DiPushCenter.showPushConnectedNotification()
            } else {
                DiPushCenter.showPushConnectingNotification()
            }
        }
    }

    companion object {
        private const val TAG = "PushConnStateListener -> "
    }
}
