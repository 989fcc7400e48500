/*
 * Reports display measurements in pixels: status bar height, window width and height, and scaled
 * font density. Most getters read the system Resources display metrics, which describe the default
 * display rather than any particular window. The width and height overloads that take a Context
 * read that context's resources instead. The status bar height from system resources is cached in
 * a companion field after its first nonzero lookup, while the Activity overload measures the
 * window on every call.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect

/**
 * @description 获取展示区域的信息
 */
class ScreenUtil private constructor() {
    companion object {
        /**
         * 缓存的状态栏高度，0 表示尚未获取
         */
        private var sStatusBarHeight = 0

        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero doubles as "not fetched", so a failed lookup or a zero dimension repeats the
            // lookup on every call.
            if (sStatusBarHeight != 0) {
                return sStatusBarHeight
            }
            val resourceId = Resources.getSystem().getIdentifier(
                    "status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is absent, and the method then returns 0.
            if (resourceId > 0) {
                sStatusBarHeight = Resources.getSystem()
                        .getDimensionPixelSize(resourceId)
            }
            return sStatusBarHeight
        }

        /**
         * 通过窗口可见区域的顶部位置获取状态栏高度
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            val window = activity.window
            // The visible frame starts below the status bar, so its top offset equals the bar
            // height, or 0 when the bar is hidden.
            window.decorView.getWindowVisibleDisplayFrame(rect)
            return rect.top
        }

        fun getWindowWidth(): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            return (displayMetrics?.widthPixels ?: 0)
        }

        fun getWindowWidth(context: Context): Int {
            val displayMetrics = context.getResources().getDisplayMetrics()
            return displayMetrics.widthPixels
        }

        fun getWindowHeight(): Int {
            val displayMetrics = Resources.getSystem().displayMetrics
            return (displayMetrics?.heightPixels ?: 0)
        }

        fun getWindowHeight(context: Context): Int {
            val displayMetrics = context.getResources().getDisplayMetrics()
            return displayMetrics.heightPixels
        }

        /**
         * These JvmStatic aliases only forward to the getters above.
         */
        @JvmStatic
        fun screenHeight(): Int = getWindowHeight()

        @JvmStatic
        fun screenWidth(): Int = getWindowWidth()

        @JvmStatic
        fun statusBarHeight(): Int = getStatusBarHeight()

        @JvmStatic
        fun getScreenWidth(): Int = getWindowWidth()

        @JvmStatic
        fun width(): Int = getWindowWidth()

        @JvmStatic
        fun height(): Int = getWindowHeight()

        fun getScreenDensity(): Any {
            val displayMetrics = Resources.getSystem().displayMetrics
            // The declared type is Any, so the result is a Float scaledDensity, or the Int 1 when
            // metrics are null, and callers must cast it.
            return (displayMetrics?.scaledDensity ?: 1)
        }

        fun getScreenDensity(context: Context): Float {
            val displayMetrics = Resources.getSystem().displayMetrics
            return displayMetrics.scaledDensity
        }
    }
}
