/*
 * Meets the DmcPushApi contract by forwarding calls to DiPushCenter, keeping the config in
 * PushService and reading login state through PushLog2. start, login and setEnabled(true) all lead
 * to DiPushCenter.start. stop, setEnabled(false) and logout lead to DiPushCenter.stop, and logout
 * also clears the notifications. The token and the log level are set directly on the push SDK's
 * PushClient and PushLog.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushApi
import com.didi.sdk.business.api.hundredsixtysevenimfxv.KickOffListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.MessageListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.NotifyListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.dpush.DpushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.TpushListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The push service behind DmcPushManager (listed in META-INF/services under DmcPushApi): every
 * call goes to [DiPushCenter], the config is kept in [PushService]. The push SDK's own callback
 * kinds (Dpush, Tpush, kick-off, message, notify listeners) and intents have no source here: the
 * app gets its pushes through DiPushCenter's listeners, so those calls are accepted and ignored.
 */
class DmcPushApiImpl : DmcPushApi {

    /**
     * init only stores the config and does not start the push; start or login does that.
     */
    override fun init(config: PushConfig) = setConfig(config)

    override fun setConfig(pushConfig: PushConfig) = PushService.getInstance().setConfig(pushConfig)

    override fun getConfig(): PushConfig? = PushService.getInstance().getConfig()

    override fun isConnected(): Boolean = DiPushCenter.isConnected()

    /**
     * Gives the same answer as isConnected.
     */
    override fun isRunning(): Boolean = DiPushCenter.isConnected()

    override fun isLoggedIn(): Boolean = PushLog2.isLogin()

    override fun clear() = DiPushCenter.clearAllPushNotification()

    override fun reset() {
        // Stop comes first, so a started push is brought down before it starts again, rather than
        // being started a second time while live.
        DiPushCenter.stop()
        DiPushCenter.start()
    }

    /**
     * Debug passes level 3 and anything else passes 8. What each level lets through is decided by
     * PushLog.
     */
    override fun setDebug(debug: Boolean) = PushLog.setLevel(if (debug) 3 else 8)

    override fun release() = DiPushCenter.release()

    override fun start() = DiPushCenter.start()

    override fun stop() = DiPushCenter.stop()

    override fun setEnabled(enabled: Boolean) = if (enabled) DiPushCenter.start() else DiPushCenter.stop()

    override fun login() = DiPushCenter.start()

    /**
     * Stops first, then clears, so a logout leaves neither a connection nor a push notification
     * behind.
     */
    override fun logout() {
        DiPushCenter.stop()
        DiPushCenter.clearAllPushNotification()
    }

    /**
     * Picks the notification from the current connection state: the connected one when open, the
     * connecting one otherwise.
     */
    override fun updateNotification() {
        if (DiPushCenter.isConnected()) {
            DiPushCenter.showPushConnectedNotification()
        } else {
            DiPushCenter.showPushConnectingNotification()
        }
    }

    override fun register(listener: DmcDiPushListener<*>?) = DiPushCenter.registerDmcPushListener(listener)

    override fun unregister(listener: DmcDiPushListener<*>?) = DiPushCenter.unregisterDmcPushListener(listener)

    override fun setReceiver(broadcastReceiver: BroadcastReceiver) = registerReceiver(broadcastReceiver)

    /**
     * One receiver is registered for both the online and the offline broadcasts, so it hears both
     * state changes.
     */
    override fun registerReceiver(broadcastReceiver: BroadcastReceiver) {
        DiPushCenter.registerPushOnlineReceiver(broadcastReceiver)
        DiPushCenter.registerPushOfflineReceiver(broadcastReceiver)
    }

    override fun send(msgType: MsgType, message: Message): BigInteger = DiPushCenter.sendMessage(msgType, message)

    override fun send(type: Int, message: Message): BigInteger = DiPushCenter.sendMessage(type, message)

    override fun send(type: Int, binaryMsg: BinaryMsg): BigInteger = DiPushCenter.sendMessage(type, binaryMsg)

    /**
     * Unlike the other overloads, the raw-bytes send may return null.
     */
    override fun send(type: Int, bytes: ByteArray): BigInteger? = DiPushCenter.sendMessage(type, bytes)

    /**
     * PushConnService sets the token from DriverInfoService on each connect, so a value set here
     * lasts only until the next connect.
     */
    override fun setToken(token: String?) {
        PushClient.getClient().option.token = token
    }

    /** An extra upload param of the push config, as text; null when it has none of that name. */
    override fun getParam(context: Context, name: String): String? =
        getConfig()?.callback?.getExtraPushUploadParams()?.get(name)?.toString()

    // The connection is bound by start(); messages are written at once.
    override fun bind() {}

    override fun unbind() {}

    override fun flush() {}

    /**
     * The intent is not read. Connection state reaches receivers through registerReceiver instead.
     */
    override fun handleIntent(intent: Intent) {}

    override fun setDpushListener(listener: DpushListener) {}

    override fun addDpushListener(listener: DpushListener) {}

    override fun setKickOffListener(listener: KickOffListener) {}

    override fun addKickOffListener(listener: KickOffListener) {}

    override fun setMessageListener(listener: MessageListener<*>) {}

    override fun addMessageListener(listener: MessageListener<*>) {}

    override fun setTpushListener(listener: TpushListener) {}

    override fun addTpushListener(listener: TpushListener) {}

    override fun setNotifyListener(listener: NotifyListener) {}

    override fun addNotifyListener(listener: NotifyListener) {}
}
