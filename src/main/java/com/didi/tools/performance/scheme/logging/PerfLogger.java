/*
 * Holds one eagerly created instance whose two methods pass tag and message straight to
 * LogService: log goes to its log method, and logError goes to its error method with no throwable.
 */
package com.didi.tools.performance.scheme.logging;

import com.didi.sdk.business.api.LogService;

/**
 * Logger of the performance tools; writes through the app's LogService.
 */
public class PerfLogger {

    private static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        LogService.getInstance().log(tag, msg);
    }

    public void logError(String tag, String msg) {
        LogService.getInstance().error(tag, msg, null);
    }
}
