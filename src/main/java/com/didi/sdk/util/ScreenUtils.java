/*
 * Forwards the screen-width query to the companion's getWindowWidth of ScreenUtil, passing the
 * caller's context unchanged.
 */
package com.didi.sdk.util;

import android.content.Context;

import com.didi.sdk.tools.utils.ScreenUtil;

/** Other name of {@link ScreenUtil}. */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.Companion.getWindowWidth(context);
    }
}
