/*
 * Keeps three integer switches read from the kfdriver_broadorder_cache_fix toggle. Each is exposed
 * as a boolean that is true only when the stored value is exactly 1. The object's init fetches the
 * toggle once and passes a callback that reruns refreshConfig, so the values are filled on first
 * access to the object and again whenever that callback fires. Each refresh overwrites all three
 * fields, notifies every registered listener with the location-report flag, then logs the three
 * raw values.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 广播订单缓存修复的云控开关配置
 *
 * 自动维护云控策略状态，并提供状态查询和监听接口。
 *
 * 控制项说明：
 * - allow_clear_when_global_push_result: 全局广播结果时，是否允许清除缓存
 * - allow_clear_when_memory_expired: 内存会话过期时，是否允许清除缓存
 * - allow_check_when_location_report: 定位上报时，是否检测会话状态
 *
 * 使用方式：
 * ```kotlin
 * // 判断是否允许检查
 * if (BroadCacheFixApollo.allowCheckWhenLocationReport()) {
 *     // 执行检查逻辑
 * }
 *
 * // 监听策略变化
 * BroadCacheFixApollo.registerToggleChangeListener(listener)
 * ```
 */
object BroadCacheFixApollo {

    private const val TAG = "BroadCacheFixApollo"


    /**
     * Raw values stay 0 until refreshConfig runs. Any value other than 1, for example 2, still
     * reads as false.
     */
    private var allowClearWhenMemoryExpired = 0

    private var allowCheckWhenLocationReport = 0

    private var allowClearWhenGlobalPushResult = 0


    /**
     * A concurrent-map-backed set, so registering the same listener twice keeps one entry, and add
     * or remove may run while refreshConfig copies the set.
     */
    private val mToggleChangeListeners = Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    @JvmStatic
    fun allowClearWhenGlobalPushResult(): Boolean = allowClearWhenGlobalPushResult == 1

    @JvmStatic
    fun allowClearWhenMemoryExpired(): Boolean = allowClearWhenMemoryExpired == 1

    @JvmStatic
    fun allowCheckWhenLocationReport(): Boolean = allowCheckWhenLocationReport == 1

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    init {
        val toggle = ApolloServiceProvider.getService().getToggle("kfdriver_broadorder_cache_fix") {
            refreshConfig(it)
        }
        // Applies the values available now instead of waiting for the first callback. The cast
        // throws if getToggle returns something that is not an IToggle.
        refreshConfig(toggle as IToggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult = toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("allow_clear_when_global_push_result", 0)

        allowClearWhenMemoryExpired = toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("allow_clear_when_memory_expired", 0)

        allowCheckWhenLocationReport = toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("allow_check_when_location_report", 0)

        // 遍历快照，避免回调中注册/注销监听器影响迭代
        val listenerList = mToggleChangeListeners.toList()
        // Listeners receive only allowCheckWhenLocationReport, and are called on every refresh
        // even when that value did not change.
        listenerList.forEach { listener ->
            listener.onLocationReportChanged(allowCheckWhenLocationReport())
        }

        BusinessLogger.get().log(
            TAG,
            "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult, allow_clear_when_memory_expired=$allowClearWhenMemoryExpired, allow_check_when_location_report=$allowCheckWhenLocationReport"
        )
    }

    /**
     * A fun interface, so a Kotlin lambda can be registered directly.
     */
    fun interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

}
