package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class dLogger {

    private static final dLogger INSTANCE = new dLogger();

    public static dLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        // Tag and message pass through unchanged, at info level.
        LogService.getInstance().info(tag, msg);
    }
}
