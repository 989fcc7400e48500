/*
 * Watches one order after the driver is near its destination and broadcasts
 * ACTION_END_CHARGE_BEHAVIOR_TIMEOUT with a behavior value if charging is not ended in time.
 * newInstance checks the order, the toggle and the distances, then builds a monitor with the
 * thresholds it worked out. start registers this receiver for the exit broadcasts, creates two
 * detectors and schedules a location poll every 3 s. Each poll turns the driver position into a
 * distance in metres and passes it to every detector. Any matching exit broadcast calls stop,
 * which cancels the poll and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.registerReceiver
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.foundation.tools.unregisterReceiver
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.utils.TaskScheduler
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 结束计价延迟行为监控
 *
 * 定时获取司机位置并计算与目的地的距离，检测到未及时结束计价的行为时，
 * 发送 action_end_charge_behavior_timeout 广播，并携带对应的行为值。
 */
class EndChargeDelayBehaviorMonitor(
        /**
         * 被监控的订单
         */
        private val orderIdToMonitor: String,
        /**
         * 被监控订单的目的地经度
         */
        private val destLng: Double,
        /**
         * 被监控订单的目的地纬度
         */
        private val destLat: Double,
        /**
         * 距离目的地判断阈值（单位：米）
         */
        private val distanceDetectThreshold: Int,
        /**
         * 行为判断持续时间（单位：毫秒）
         */
        private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    /**
     * Every branch ends only in stop(), so a broadcast can end monitoring but never restart it.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            /**
             * 结束计价成功时，若为被监控订单则退出监控
             */
            "action_end_charge_success" -> {
                val orderId = intent.getStringExtra("params_oid")
                //需要是被监控订单的oid
                if (orderId?.takeIf { it == this@EndChargeDelayBehaviorMonitor.orderIdToMonitor } == null) {
                    return
                }
                stop()
            }
            /*
            司机取消订单后，需要退出监控
             */
            "action_order_canceled_by_driver" -> {
                val orderId = intent.getStringExtra("params_oid")
                //需要是被监控订单的oid
                if (orderId?.takeIf { it == this@EndChargeDelayBehaviorMonitor.orderIdToMonitor } == null) {
                    return
                }
                stop()
            }
            "action_order_cancel_by_passenger" -> {
                val orderId = intent.getStringExtra("params_oid")
                //需要是被监控订单的oid
                if (orderId?.takeIf { it == this@EndChargeDelayBehaviorMonitor.orderIdToMonitor } == null) {
                    return
                }
                stop()
            }
            /**
             * 如果被监控订单的状态变为4以外的状态，那么可以直接退出监控
             */
            "action_order_status_changed" -> {
                val orderId = intent.getStringExtra("parameter_order_change_oid")
                if (this@EndChargeDelayBehaviorMonitor.orderIdToMonitor == orderId) {
                    // If the status extra is missing, the default 12 is used, which is not 4, so
                    // monitoring stops.
                    val orderStatus = intent.getIntExtra("parameter_order_change_status", 12)
                    if (4 != orderStatus) {
                        stop()
                    }
                }
            }
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                // Leaving the serving page or logging out stops monitoring whatever the order.
                stop()
            }
        }
    }

    fun start() {
        // Guards against registering the receiver twice and scheduling a second poll.
        if (_started) {
            return
        }
        /*
        注册需要退出监控的广播：
        结束计价成功、订单状态变化、司机取消订单、乘客取消订单、服务页结束、退出登录
         */
        registerReceiver(
                this,
                "action_end_charge_success",
                "action_order_status_changed",
                "action_order_canceled_by_driver",
                "action_order_cancel_by_passenger",
                "action_order_serving_activity_finished",
                "didi.intent.action.loginOut_success"
        )
        // Set right after registering so that stop() knows there is something to undo.
        _started = true
        /**
         * 目前定义了两种检测：
         * 司机在目的地附近停留超过指定时间仍未结束计价；
         * 司机远离了目的地但未结束计价。
         */
        _detectors.apply {
            // The stay-around detector fixes its deadline when it is built here, so the stay time
            // counts from start(), not from the first location.
            add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
            add(StayAwayFromDestDetector(distanceDetectThreshold))
        }
        // The first poll runs one interval after start(). Polls keep running until stop() cancels
        // them, even after both detectors have finished.
        _futureTask = TaskScheduler.Companion.scheduleAtFixedRate({
            LocationService.getInstance().getCurrentLocation()?.let {
                LogService.getInstance().log(TAG,
                        "目的地经纬度——lat：${this@EndChargeDelayBehaviorMonitor.destLat}" +
                                "  lng：${this@EndChargeDelayBehaviorMonitor.destLng}" +
                                " 司机经纬度——lat：${it.lat}" +
                                "  lng：${it.lng}")
                // Metres from the destination to the driver, cut to a whole number. A tick with no
                // current location skips detection.
                var distance2Dest = DistanceUtils.getDistance(
                        this@EndChargeDelayBehaviorMonitor.destLat,
                        this@EndChargeDelayBehaviorMonitor.destLng,
                        it.lat,
                        it.lng).toLong()
                // Both detectors see the same distance each tick. At 250 m with a 200 m threshold,
                // the stay-around detector finishes without a broadcast and the stay-away detector
                // broadcasts 2.
                _detectors.forEach {
                    it.detect(distance2Dest)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        if (_started) {
            _started = false
            // cancel(true) also interrupts a poll that is running at that moment.
            _futureTask?.cancel(true)
            unregisterReceiver(this)
        }
    }

    /**
     * 行为探测器列表
     */
    private val _detectors: MutableList<Detector> by lazy {
        // Filled only by start(); each detector keeps its own finished flag.
        mutableListOf<Detector>()
    }

    private var _started = false
    private var _futureTask: ScheduledFuture<*>? = null

    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        // 距离目的地阈值默认值：200m
        private const val DISTANCE_THRESHOLD = 200
        // 停留持续时间默认值：180s
        private const val DETECT_DURATION = 180
        // 定位信息获取间隔：3s
        private const val DETECT_INTERVAL_IN_MILLIS = 3 * 1000L

        /**
         * Action and extra key that Detector.notifyBehaviorDetected uses for its broadcast.
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        const val EXTRA_KEY_BEHAVIOR = "behavior"
        /**
         * 远离目的地且未结束计价
         */
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        /**
         * 停留在目的地周边且未结束计价
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_NONE = 3

        /**
         * 开启监控的距离阈值默认值
         */
        private const val DISTANCE_DETECT_THRESHOLD = 200

        //同一订单不可重复进入监控
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        /**
         * @param order    订单
         * @param distance 与distance_a阈值比较的距离，大于阈值时不进行监控
         * @return 如果判定可以进行延期用车监控，那么就返回监控实例，否则返回null。
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            //订单不满足条件，不进行监控
            if (!order.isEndChargeMonitorEnabled()) {
                // Each early return below yields null, and the caller gets no monitor for this
                // order.
                return null
            }
            //开关没有打开，则不启用行为监测
            val config = ToggleService.getInstance()
                    .getToggle("hh_driver_going_endcharge_policy")
            // The experiment values below are read from this same toggle.
            if (!config.isEnabled()) {
                return null
            }
            //距离目的地至少在指定距离之内，才算是可能的延期用车情况
            val distanceThreshold = config.getExperiment()?.let {
                // Uses the value hundredsixtysevenwraauan returns for "distance_a", or 200 when
                // there is no experiment; the caller's distance must not exceed it.
                it.hundredsixtysevenwraauan("distance_a", DISTANCE_DETECT_THRESHOLD);
            } ?: DISTANCE_DETECT_THRESHOLD

            //距离大于阈值时不进行监控
            if (distance > distanceThreshold) {
                // Example: distance 250 against a threshold of 200 returns null; 200 itself is
                // allowed.
                return null
            }

            //距离目的地阈值
            val detectDistance = config.getExperiment()?.let {
                // This threshold is used both for the location check below and by both detectors.
                it.hundredsixtysevenwraauan("distance_b", DISTANCE_THRESHOLD);
            } ?: DISTANCE_THRESHOLD
            //持续行为时间
            val time = (config.getExperiment()?.let {
                // Taken in seconds and turned into milliseconds at construction, so the default
                // 180 becomes 180000 ms.
                it.hundredsixtysevenwraauan("stay_x", DETECT_DURATION);
            } ?: DETECT_DURATION)
            var lat2Dest = order.mToLat
            var lng2Dest = order.mToLng
            //当前位置距离目的地不小于阈值时不进行监控
            LocationService.getInstance().getCurrentLocation()?.let {
                //比较当前位置 与 目的地 的距离
                if (DistanceUtils.getDistance(lat2Dest, lng2Dest, it.lat, it.lng).toLong() >= detectDistance) {
                    // A driver already at or beyond detectDistance is not monitored. With no
                    // current location this check is skipped.
                    return null
                }
            }
            LogService.getInstance().log(TAG, "开启监控")
            // An order id already in the cache yields null, so one order gets at most one monitor
            // over the life of this process.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            // Arguments follow the constructor order, longitude before latitude.
            return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, detectDistance, time * 1000)
        }
    }

    /**
     * 行为探测器
     */
    private abstract class Detector {
        /**
         * Once set, detect ignores every later distance, so a detector broadcasts at most once.
         */
        private var _finishFlag = false

        fun detect(distance: Long) {
            if (_finishFlag) {
                return
            }
            // True ends this detector whether or not a behavior was reported.
            if (performDetect(distance)) {
                _finishFlag = true
            }
        }

        /**
         * 进行指定行为的检测，如果检测到指定行为，需要调用notifyBehaviorDetected(Int)方法。
         * @param distance 司机离目的地的距离（单位：米）。
         * @return 返回true时结束该探测器的检测。
         */
        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * @param behaviorEnum 对应行为枚举值
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // The intent carries only the behavior value, not the order id.
            sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                intent
            })
        }
    }

    /**
     * 停留在目的地附近——司机在距离阈值内停留超过指定时间。
     */
    private class StayAroundDestDetector(private val detectDurationInMillis: Int,
                                         private val distanceThreshold: Int) : Detector() {
        /**
         * Example: built at elapsed time 10000 ms with 180000 ms gives a deadline of 190000 ms;
         * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
         */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {
            // Leaving the zone ends this detector silently, because the stay-away detector covers
            // that case.
            if (distance > distanceThreshold) {
                return true
            }
            // Fires only when a poll falls strictly after the deadline while still within the
            // threshold, so the report can come up to one 3 s interval late.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    /**
     * 是否远离了目的地，并且未结束计价——司机在距离阈值外满足行为。
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {
        override fun performDetect(distance: Long): Boolean {
            // At or inside the threshold nothing happens and polling goes on.
            if (distance <= distanceThreshold) {
                return false
            }
            // The first distance beyond the threshold reports and finishes, with no wait.
            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            return true
        }
    }
}
