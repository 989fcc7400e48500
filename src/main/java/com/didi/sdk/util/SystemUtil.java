package com.didi.sdk.util;

import com.didi.sdk.tools.utils.ScreenUtil;

/** Screen size; other name of {@link ScreenUtil}. */
public class SystemUtil {

    public static int getScreenHeight() {
        return ScreenUtil.screenHeight();
    }
}
