/*
 * Debounces clicks against one shared timestamp of the last accepted click.
 */
package com.didi.sdk.tools.utils

/**
 * 按钮防抖动类
 * 限定时间内重复点击无效
 */
class DoubleClickUtil {
    companion object {
        private const val DEFAULT_INTERVAL_MS = 1000
        private var sLastClickTime: Long = 0
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(DEFAULT_INTERVAL_MS)
        }

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val elapsed = time - sLastClickTime
            // Rejected clicks keep the old timestamp: last 5000, now 5400, interval 1000 gives
            // true; elapsed under 1 ms is accepted.
            return if (1 <= elapsed && elapsed < timeLength) {
                true
            } else {
                sLastClickTime = time
                false
            }
        }
    }
}
