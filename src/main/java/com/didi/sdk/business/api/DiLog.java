package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class DiLog {

    private static final DiLog INSTANCE = new DiLog();

    public static DiLog getInstance() {
        return INSTANCE;
    }

    /**
     * Forwards unchanged to LogService.info with the given tag.
     */
    public void i(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
