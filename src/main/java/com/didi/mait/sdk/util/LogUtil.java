package com.didi.mait.sdk.util;

import com.didi.sdk.business.api.LogService;

/** The Mait SDK's log. */
public class LogUtil {
    public static void log(String tag, String msg) {
        LogService.getInstance().info("Mait-" + tag, msg);
    }
}
