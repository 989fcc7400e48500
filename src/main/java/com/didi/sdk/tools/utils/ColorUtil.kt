package com.didi.sdk.tools.utils

/**
 * 颜色工具方法类
 */
class ColorUtil {
    /**
     * Extension Func to add alpha (available for Color type only)
     */
    fun Int.getWithAlpha(alpha: Float): Int {
        return getColorWithAlpha(this, alpha)
    }

    /**
     * Extension Func to add alpha (available for Color type only)
     */
    fun Int.getWithAlphaInt(alpha: Int): Int {
        return getColorWithAlphaInt(this, alpha)
    }

    companion object {
        /**
         * Add alpha to corresponding color

         * @param color  color
         * @param alpha  from 0.0 to 1.0 (float)
         */
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Alpha is scaled to 0..255 and clamped, so 0.5 gives 127; the low 24 RGB bits are
            // kept and the old alpha dropped, e.g. 0xFF123456 at 0.5 gives 0x7F123456.
            return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (color and 0xffffff)
        }

        /**
         * Add alpha to corresponding color

         * @param color color
         * @param alpha 0-255
         */
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            // Values outside 0..255 are clamped, so 300 acts as 255 and -5 as 0.
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0xffffff)
        }
    }
}
