/*
 * Singleton whose info and debug pass the tag and message unchanged to LogService, so what reaches
 * logcat follows that service's config.
 */
package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class LogHelper {

    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }

    public void debug(String tag, String msg) {
        LogService.getInstance().debug(tag, msg);
    }
}
