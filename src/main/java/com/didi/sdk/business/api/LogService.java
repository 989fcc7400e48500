package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's one logger: writes through android.util.Log.
 * Every other logger name of the app forwards here. {@link #init(LogConfig)} keeps the config; in a
 * release config (debug off) only warnings and errors go to logcat.
 * The upload URL is kept but nothing is uploaded: the log-upload server is outside.
 */
public class LogService {

    private static final String DEFAULT_TAG = "DriverLog";

    private static final LogService INSTANCE = new LogService();

    /**
     * Volatile so a config set by init on one thread is seen by loggers on other threads.
     */
    private volatile LogConfig config;

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    public void info(String msg) {
        info(DEFAULT_TAG, msg);
    }

    public void info(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public void log(String tag, String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable t) {
        write(Log.WARN, tag, msg, t);
    }

    public void error(String msg) {
        error(DEFAULT_TAG, msg, null);
    }

    public void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg, t);
    }

    private void write(int level, String tag, String msg, Throwable t) {
        // Reads the volatile config once, so a single call sees a single config even if init runs
        // meanwhile.
        LogConfig c = config;
        String tg = tag == null ? DEFAULT_TAG : tag;
        // A null message prints as "null" instead of failing.
        String text = String.valueOf(msg);
        // Warnings and errors always print; info and debug print only before init or under a debug
        // config. For example, Log.INFO under a release config is dropped.
        if (level >= Log.WARN || c == null || c.isDebug()) {
            Log.println(level, tg, t == null ? text : text + '\n' + Log.getStackTraceString(t));
        }
    }
}
