/*
 * Runs a push channel for a logged-in user and routes messages in both directions. init keeps a
 * connection-state listener, subscribes to login changes and registers the built-in dispatchers
 * plus listeners found through ServiceLoader; release undoes all of this and stops the connection.
 * Login and logout then drive start and stop, and start connects only while logged in and not
 * already connected. Incoming-data listeners pass through an optional PushHandler before they
 * reach DPushManager, and a map remembers the substitute so that unregistering removes the same
 * object. Outgoing messages are encoded by TPushManager, which fills an 8-byte message ID that
 * each send returns as an unsigned BigInteger.
 */
package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.DiLogger
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.JvmStatic

/**
 * A singleton that listens for login changes, so init must register it before login events can
 * start or stop the channel.
 */
object DiPushCenter : DriverInfoServiceProvider.LoginStateChangedListener {

    /**
     * Found at most once through ServiceLoader. resolve returns the object that is actually
     * registered in place of a listener, and remove is told when that listener is unregistered.
     */
    @ServiceProvider
    interface PushHandler {
        fun resolve(listener: AbsPushRcvDataListener): AbsPushRcvDataListener

        fun remove(listener: AbsPushRcvDataListener)
    }

    private const val TAG = "PushCenter -> "


    /**
     * Stays null until init runs. A connection listener registered before that point is simply
     * skipped, because registerConnectStateListener ignores null.
     */
    private var connectionListener: PushConnStateListener? = null

    /**
     * Each of the four dispatchers is created on first use, normally inside registerAllListeners
     * during init.
     */
    private val commonPushListener by lazy {
        CommonDiPushListenerInner()
    }

    private val commonPushListenerHh by lazy {
        HhCommonDiPushListenerInner()
    }

    private val dmcPushListener by lazy {
        DmcDiPushListenerInner()
    }

    private val dmcPushListenerHh by lazy {
        HhDmcDiPushListenerInner()
    }

    /**
     * Looked up once when the object is initialised. When it is null, every listener is registered
     * exactly as passed in.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoader(PushHandler::class.java, null).get()

    fun init(context: Context) {
        val app = context.applicationContext
        // Holds the application context, not the context the caller passed in.
        connectionListener = PushConnStateListener(app)
        PushLog2.registerLoginStateChangedListener(this)
        // log level: 3 in debug builds, 8 otherwise
        PushLog.setLevel(if (PushLog2.isDebug()) 3 else 8)
        // Runs after connectionListener is set, so that the connection listener is registered with
        // TPushManager as well.
        registerAllListeners()
    }

    fun release() {
        // Unsubscribes from login changes first, so a login event cannot restart the channel while
        // it is being torn down.
        PushLog2.unregisterLoginStateChangedListener(this)
        unregisterAllListeners()
        stop()
    }


    fun start() {
        start(false)
    }

    fun start(isOffline: Boolean) {
        if(!PushLog2.isLogin()) {
            PushLog2.info(TAG, " startPush cancelled. (logout)")
            return
        }

        // If TPushManager already reports a connection, nothing is started, so calling start
        // repeatedly is harmless.
        val connected = isConnected()
        PushLog2.info(TAG, " startPush. connected = $connected")
        if(!connected) {
            try {
                // Passes isOffline through to PushConnService unchanged.
                PushConnService.start(isOffline)
            } catch (e: Throwable) {
                // retry once with false, ignoring any further failure
                runCatching { PushConnService.start(false) }
            }
        }
    }

    fun stop() {
        PushConnService.stop()
    }

    fun registerInternalPushListener(listener: AbsPushRcvDataListener?) {
        if(listener != null) {
            DiLogger.getInstance().info(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        registerPushListener(listener)
    }

    fun unregisterInternalPushListener(listener: AbsPushRcvDataListener?) {
        if(listener != null) {
            DiLogger.getInstance().info(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        unregisterPushListener(listener)
    }

    /** The listener registered with the push manager for each listener passed in. */
    private val registeredPushListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    /**
     * Registration goes through the optional handler; unregisterPushListener removes the
     * substitute the handler returned and tells the handler to remove the listener.
     */
    private fun registerPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // the push handler, if present, may substitute the listener
            val resolved = PUSH_HANDLER?.resolve(listener) ?: listener
            // The map is keyed by the original listener, because callers unregister with the
            // object they registered, not with the substitute.
            registeredPushListeners[listener] = resolved
            DPushManager.getInstance().register(resolved)
        }
    }

    private fun unregisterPushListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // Unregisters the stored substitute. With no entry, for example for a listener never
            // registered here, it falls back to the listener itself.
            DPushManager.getInstance().unregister(registeredPushListeners.remove(listener) ?: listener)
            PUSH_HANDLER?.remove(listener)
        }
    }

    fun registerCommonPushListener(listener: CommonDiPushListener?) {
        if (listener != null) {
            // The same listener is added to both common dispatchers, and unregistering below
            // removes it from both.
            commonPushListener.register(listener)
            commonPushListenerHh.register(listener)
        }
    }

    fun unregisterCommonPushListener(listener: CommonDiPushListener?) {
        if (listener != null) {
            commonPushListener.unregister(listener)
            commonPushListenerHh.unregister(listener)
        }
    }

    fun registerDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            // As with the common dispatchers, a DMC listener is added to both DMC dispatchers.
            dmcPushListener.addListener(listener)
            dmcPushListenerHh.addListener(listener)
        }
    }

    fun unregisterDmcPushListener(listener: DmcDiPushListener<*>?) {
        if (listener != null) {
            dmcPushListener.removeListener(listener)
            dmcPushListenerHh.removeListener(listener)
        }
    }

    fun registerConnectStateListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().registerConnectionRspListener(listener)
        }
    }

    fun unregisterConnectStateListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().unregisterConnectionRspListener(listener)
        }
    }
    
    /**
     * A copy-on-write set ignores duplicate adds and iterates over a snapshot, so a listener can
     * unregister during notifyOnStartDiPush without breaking the loop.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OnStartPushListener>()

    /**
     * Returns the Boolean from add when the listener is non-null, and Unit when it is null, which
     * is why the declared type is Any.
     */
    fun registerOnStartPushListener(listener: OnStartPushListener?): Any =
        if (listener != null) onStartPushListeners.add(listener) else Unit

    fun unregisterOnStartPushListener(listener: OnStartPushListener?): Any =
        if (listener != null) onStartPushListeners.remove(listener) else Unit

    fun notifyOnStartDiPush(isOffline: Boolean) {
        // Listeners are called in insertion order, and an exception from one of them stops the
        // calls to the rest.
        for (listener in onStartPushListeners) {
            listener.onStartPush(isOffline)
        }
    }

    /*************************************
     * Private Methods
     */

    private fun registerAllListeners() {

        registerPushListener(commonPushListener)
        registerPushListener(commonPushListenerHh)
        registerPushListener(dmcPushListener)
        registerPushListener(dmcPushListenerHh)

        // A DiPushListener service is registered only if it also extends AbsPushRcvDataListener;
        // any other implementation is skipped.
        for (listener in ServiceLoader.load(DiPushListener::class.java)) {
            if(listener !is AbsPushRcvDataListener) continue
            DiLogger.getInstance().info(TAG, "添加DiPush监听（静态注册）：${listener.javaClass.name}")
            registerPushListener(listener)
        }

        for (listener in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            registerPushListener(listener)
        }

        registerConnectStateListener(connectionListener)

        for (listener in ServiceLoader.load(OnStartPushListener::class.java)) {
            registerOnStartPushListener(listener)
        }
    }

    private fun unregisterAllListeners() {

        unregisterPushListener(commonPushListener)
        unregisterPushListener(commonPushListenerHh)
        unregisterPushListener(dmcPushListener)
        unregisterPushListener(dmcPushListenerHh)

        // Removal finds map entries only if ServiceLoader.load returns the same instances, or
        // equal ones, as it did during registration.
        for (listener in ServiceLoader.load(DiPushListener::class.java)) {
            if(listener !is AbsPushRcvDataListener) continue
            DiLogger.getInstance().info(TAG, "移除DiPush监听（静态注册）：${listener.javaClass.name}")
            unregisterPushListener(listener)
        }

        for (listener in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            unregisterPushListener(listener)
        }

        unregisterConnectStateListener(connectionListener)

        for (listener in ServiceLoader.load(OnStartPushListener::class.java)) {
            unregisterOnStartPushListener(listener)
        }
    }


    /*******************************************
     * Push Channel API
     */

    fun isConnected(): Boolean {
        // Reflects TPushManager's own state and is the value that start checks before it connects.
        return TPushManager.getInstance().isConnected
    }

    /**
     * 状态栏通知：已连接服务
     */
    fun showPushConnectedNotification() {
        PushConnService.showPushConnectedNotification()
    }

    /**
     * 状态栏通知：正在连接服务
     */
    fun showPushConnectingNotification() {
        PushConnService.showPushConnectingNotification()
    }

    /**
     * 清除状态栏推送通知
     */
    fun clearAllPushNotification() {
        PushConnService.clearAllPushNotification()
    }

    /**
     * Returns null when the receiver is null; otherwise the receiver is registered for the online
     * link-state action.
     */
    fun registerPushOnlineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let {
            BroadcastUtil.registerReceiver(it, "action_link_state_online")
        }

    fun registerPushOfflineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let {
            BroadcastUtil.registerReceiver(it, "action_link_state_offline")
        }

    @JvmStatic
    fun sendMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // A BinaryMsg is routed to the overload that stamps the city fields; any other message is
        // encoded unchanged.
        if(msg is BinaryMsg) {
            return sendMessage(type, msg)
        } else {
            val tpush = TPushManager.getInstance()
            // encodeMessage writes the message ID into this buffer. The bytes are reversed and
            // read with signum 1, so they are always treated as unsigned; eight 0xFF bytes give
            // 18446744073709551615 rather than -1.
            val msgIdArray = ByteArray(8)
            tpush.encodeMessage(type, msg.toByteArray(), msgIdArray)
            return BigInteger(1, PushLog2.reverseBytes(msgIdArray))
        }
    }

    @JvmStatic
    fun sendMessage(type: Int, msg: BinaryMsg): BigInteger {
        val tpush = TPushManager.getInstance()
        val builder: BinaryMsg.Builder
        val msgIdArray = ByteArray(8)
        // City data is added only when the message has no city of its own, that is, when city_id
        // is null or equal to the default.
        if (msg.city_id == null || msg.city_id == BinaryMsg.DEFAULT_CITY_ID) {
            val cityId = PushLog2.getCityId()
            // A negative city ID means no city is known, and in that case the message falls
            // through and is sent unchanged.
            if (cityId >= 0) {

                // Builder(msg) copies every field of the message, and the three location fields
                // are then overwritten with the current city and country.
                builder = BinaryMsg.Builder(msg) //若没有城市ID字段 赋值
                        .city_id(cityId.toLong())
                        .location_country(PushLog2.getCountry())
                        .location_cityid(cityId.toString())

                tpush.encodeMessage(type, builder.build().toByteArray(), msgIdArray)
                return BigInteger(1, PushLog2.reverseBytes(msgIdArray))
            }
        }

        tpush.encodeMessage(type, msg.toByteArray(), msgIdArray)
        return BigInteger(1, PushLog2.reverseBytes(msgIdArray))
    }

    @JvmStatic
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        var sendBytes = bytes
        // The city ID is read first; when it is negative, parsing is skipped and the raw bytes are
        // sent as given.
        val cityId = PushLog2.getCityId()
        if (cityId >= 0) {
            var msg: BinaryMsg? = null
            try {
                msg = Wire().parseFrom(sendBytes, BinaryMsg::class.java)
            } catch (e: Exception) {
                // not a BinaryMsg: the bytes are sent unchanged
            }
            if (msg != null) {
                // Unlike the BinaryMsg overload, the rebuilt message keeps only type and payload,
                // so any other parsed fields are dropped before the city fields are added.
                sendBytes = BinaryMsg.Builder().type(msg.type)
                        .payload(msg.payload)
                        .city_id(cityId.toLong())
                        .location_country(PushLog2.getCountry())
                        .location_cityid(cityId.toString())
                        .build().toByteArray()

            }
        }
        val tpush = TPushManager.getInstance()
        val msgIdArray = ByteArray(8)
        // The message type passed in is the one used for encoding, not the type parsed from the
        // bytes.
        tpush.encodeMessage(msgType, sendBytes, msgIdArray)
        return BigInteger(1, PushLog2.reverseBytes(msgIdArray))
    }

    /*****************************************
     *  DriverInfoService Interface
     */

    override fun onLoginStateChanged(isLogin: Boolean) {
        if(isLogin) {
            // A login starts the channel with isOffline set to false.
            start()
        } else {
            stop()
            // On logout the notifications are cleared after stopping, so no status-bar notice from
            // the ended session remains.
            clearAllPushNotification()
        }
    }
}
