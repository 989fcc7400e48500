/*
 * Wraps android.util.Log so that verbose, info, debug and error messages are written only when
 * TrackUtils.isLogEnabled() returns true. The one-argument forms use the fixed tag
 * "SecurityChecker". The error methods always take an explicit tag.
 */
package com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu;

import android.util.Log;

public class TrackLogger {

    private static final String TAG = "SecurityChecker";

    public static void verbose(String log) {
        verbose(TAG, log);
    }

    public static void verbose(String tag, String message) {
        if (TrackUtils.isLogEnabled()) {
            Log.v(tag, message);
        }
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        if (TrackUtils.isLogEnabled()) {
            Log.i(tag, message);
        }
    }

    public static void debug(String log) {
        debug(TAG, log);
    }

    public static void debug(String tag, String message) {
        if (TrackUtils.isLogEnabled()) {
            Log.d(tag, message);
        }
    }

    /**
     * Delegates with a null throwable, so both error overloads go through one enabled check.
     */
    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (TrackUtils.isLogEnabled()) {
            Log.e(tag, message, throwable);
        }
    }
}
