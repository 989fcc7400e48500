package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class DiPushLogger {

    private static final DiPushLogger INSTANCE = new DiPushLogger();

    public static DiPushLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Forwards unchanged to LogService.info; nothing is added or filtered.
     */
    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
