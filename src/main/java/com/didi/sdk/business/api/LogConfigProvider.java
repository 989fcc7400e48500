package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Supplies a custom log config. None is set unless start code sets one, and then LogInitHelper
 * builds the default config.
 */
public class LogConfigProvider {

    private static final LogConfigProvider INSTANCE = new LogConfigProvider();

    private LogConfig logConfig;

    public static LogConfigProvider getInstance() {
        return INSTANCE;
    }

    public void setLogConfig(LogConfig config) {
        this.logConfig = config;
    }

    /**
     * The app argument is not read; this returns what setLogConfig last stored, or null if it was
     * never called.
     */
    public LogConfig getLogConfig(Application app) {
        return logConfig;
    }
}
