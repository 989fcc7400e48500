/*
 * Singleton logger whose two methods both log at info level through LogService, log() doing so
 * without a tag.
 */
package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class DiLogger {

    private static final DiLogger INSTANCE = new DiLogger();

    public static DiLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }

    public void log(String msg) {
        LogService.getInstance().info(msg);
    }
}
