/*
 * Singleton whose info forwards tag and message unchanged to LogService.
 */
package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class LogServiceProvider {

    private static final LogServiceProvider INSTANCE = new LogServiceProvider();

    public static LogServiceProvider get() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
