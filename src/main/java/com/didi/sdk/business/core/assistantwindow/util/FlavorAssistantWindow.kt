/*
 * Provides the floating assistant window's fixed size, default position and analytics ID prefix as
 * static companion members, so Java callers need no instance.
 */
package com.didi.sdk.business.core.assistantwindow.util

import android.content.Context
import com.didi.sdk.business.core.assistantwindow.R
import com.didi.sdk.foundation.tools.DisplayUtil
import com.didi.sdk.tools.utils.ScreenUtil

class FlavorAssistantWindow {
    companion object {
        @JvmStatic
        fun getFloatViewHeight(context: Context): Int {
            return DisplayUtil.getDimenPx(R.dimen._70_dp)
        }

        @JvmStatic
        fun getFloatViewWidth(context: Context): Int {
            return DisplayUtil.getDimenPx( R.dimen._70_dp)

        }

        @JvmField
        val DEFAULT_GUARD_ICON_X:Int = DisplayUtil.dp2px(12)
        @JvmField
        val DEFAULT_GUARD_ICON_Y:Int = ScreenUtil.getScreenWidth()*2/3

        /**
         * 埋点事件 ID 的前缀
         */
        @JvmStatic
        fun getTrackEventIdPrefix(): String {
            return "hh"
        }

    }
}
