package com.didi.sdk.tools.utils

/**
 * 按钮防抖动类
 * 限定时间内重复点击无效
 */
class DoubleClickUtil {
    companion object {
        private const val CONSTANT_1000 = 1000
        private var sLastClickTime: Long = 0
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(CONSTANT_1000)
        }

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeD = time - sLastClickTime
            // A gap under 1 ms, including a clock step backwards, counts as a new click; the
            // timestamp only moves on accepted clicks.
            return if (1 <= timeD && timeD < timeLength) {
                true
            } else {
                sLastClickTime = time
                false
            }
        }
    }
}
