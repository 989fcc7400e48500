package com.didi.onehybrid.util.log;

import com.didi.sdk.business.api.LogService;

/** The hybrid container's log. */
public class LogUtil {
    public static void log(String tag, String msg) {
        LogService.getInstance().info("Fusion-" + tag, msg);
    }
}
