/*
 * Routes decoded UnifyReq pushes to DmcDiPushListener instances, keyed by message id. Listeners
 * arrive two ways: those found by ServiceLoader are added on a worker thread when the object is
 * built, and others are added or removed at runtime. Both paths write into one map guarded by the
 * object's monitor. onReceived copies one id's set under that same lock and then calls each
 * listener outside it. A listener's failure is logged and does not stop delivery to the rest.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcDiPushRequest
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.business.api.DiPushLogger
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire

/**
 * 统一消息DMC类型的内部监听
 */
class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    /**
     * 监听列表
     * Key: UnifyReq.id，要监听的DMC消息类型的ID
     * Value: DmcDiPushListener，监听集合
     */
    private val listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    /**
     * Registration runs asynchronously, so messages handled before the worker thread finishes
     * reach only runtime-added listeners.
     */
    init {
        // 静态注册DMC Push监听器
        ThreadUtils.runOnWorkThread {
            addInternalListeners(ServiceLoader.load(DmcDiPushListener::class.java))
        }
    }

    override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeUnifyReq
    }

    override fun getPayloadMsgTypeClazz(): Class<UnifyReq> {
        return UnifyReq::class.java
    }

    override fun onReceived(wire: Wire, msg: UnifyReq) {
        // Lookup is by UnifyReq.id; each listener is registered once per id in its target msg
        // types, so it can be called for several ids.
        val listeners = synchronized(this) { listeners[msg.id]?.toList() }
        // Null means no set was ever created for this id. A set emptied by removeListener stays in
        // the map, so that case dispatches nothing and logs no warning.
        if (null != listeners) {
            for (listener in listeners) {
                // A copy taken under the lock that guards add and remove, so a registration during
                // dispatch does not change what is iterated.
                performDispatchDmcMsg(listener, msg)
            }
        } else {
            PushLog2.w(TAG, "No listener was found for dmc msg: ${msg.id}")
        }
    }

    /**
     * The type parameter captures the star-projected listener's type so that DmcDiPushRequest can
     * be built against it. Catching here lets the loop in onReceived go on to the next listener.
     */
    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, unifyReq: UnifyReq) {
        try {
            listener.onReceived(DmcDiPushRequest(unifyReq, listener))
        } catch (e: Exception) { // 忽略解析错误
            PushLog2.w(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }

    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        DiPushLogger.getInstance().info(TAG, "添加DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        // A duplicate add is ignored because the value is a set.
        listener.getTargetMsgTypes().forEach {
            // For example, a listener targeting ids 3 and 5 ends up in both sets, and either set
            // is created if it is absent.
            listeners[it]?.run { this.add(listener) } ?: kotlin.run {
                listeners[it] = mutableSetOf<DmcDiPushListener<*>>().apply {
                    this.add(listener)
                }
            }
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        // The monitor is reentrant, so each nested synchronized addListener call holds the same
        // lock and the whole batch is added as one step.
        handlers.forEach { addListener(it) }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        DiPushLogger.getInstance().info(TAG, "移除DmcDiPush监听（动态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes().forEach {
            // Ids with no set are skipped, and emptied sets are kept.
            listeners[it]?.remove(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(iterable: Iterable<DmcDiPushListener<*>>) {
        iterable.forEach { addInternalListener(it) }
    }

    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        DiPushLogger.getInstance().info(TAG, "添加DmcDiPush监听（静态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes().forEach {
            listeners[it]?.run { this.add(listener) } ?: kotlin.run {
                listeners[it] = mutableSetOf<DmcDiPushListener<*>>().apply {
                    this.add(listener)
                }
            }
        }
    }

    companion object {
        private const val TAG = "DmcDiPushListenerInner"
    }
}
