/*
 * Routes unified-request push JSON to listeners according to the message's integer "id" field.
 * Listeners found through ServiceLoader are loaded on a background thread at construction.
 * Listeners added by callers go into the same map, which goes from message id to a set of
 * listeners. Every map write and the dispatch lookup lock this instance, while the listeners
 * themselves are called after that lock is released.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.DiLog
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import org.json.JSONObject

/**
 * Receives unified-request pushes and passes each one to the listeners registered for its id.
 * Listeners found through ServiceLoader and listeners added by callers share one map keyed by id.
 */
class HhDmcDiPushListenerInner: HhAbsNormalDiPushListener() {
    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    /**
     * Keys are the ids returned by each listener's getTargetMsgTypes. Linked sets keep insertion
     * order and ignore a listener added twice for the same id.
     */
    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    /**
     * Loading runs in the background, so a push that arrives right after construction may find no
     * ServiceLoader listeners registered yet.
     */
    init {
        ThreadUtils.runInBackground {
            // 收集通过ServiceLoader声明的DmcDiPushListener实现
            ServiceLoader.load(DmcDiPushListener::class.java).let(::addInternalListeners)
        }
    }

    override fun getHhPushDataType(): Int = PushMessageType.kPushMessageTypeUnifyReq.value

    override fun onReceive(data: JSONObject?) {
        // A null payload is ignored. A missing id reads as 0 through optInt, and an id with no
        // entry dispatches to nothing.
        data?.run {
            // 将消息分发给监听该消息id的监听
            // A copy taken under the lock that guards add and remove is iterated.
            synchronized(this@HhDmcDiPushListenerInner) { _listeners[optInt("id")]?.toList() }?.forEach { listener ->
                performDispatchDmcMsg(listener, this)
            }
        }
    }


    /**
     * The type parameter gives the wildcard listener a concrete type that DmcMsg.Callback can
     * accept. Any exception is logged here, so the remaining listeners still receive the message.
     */
    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        try {
            listener.onReceived(DmcMsg.Callback(json, listener))
        } catch (e: Exception) {
            PushLog2.e(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }


    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        DiLog.getInstance().i(TAG, "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")

        listener.getTargetMsgTypes().forEach { type ->
            _listeners.getOrPut(type) { linkedSetOf() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { listener ->
            addListener(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        DiLog.getInstance().i(TAG, "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        // An id whose set becomes empty stays in the map as an empty set.
        listener.getTargetMsgTypes().forEach { type -> _listeners[type]?.remove(listener) }
    }


    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        DiLog.getInstance().i(TAG, "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}")

        listener.getTargetMsgTypes().forEach { type ->
            _listeners.getOrPut(type) { linkedSetOf() }.add(listener)
        }
    }


    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { listener ->
            addInternalListener(listener)
        }
    }

}
