package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class BusinessLogger {

    private static final BusinessLogger INSTANCE = new BusinessLogger();

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Same as LogService.info with a tag; nothing is added or filtered.
     */
    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
