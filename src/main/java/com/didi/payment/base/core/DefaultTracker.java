package com.didi.payment.base.core;

import android.util.Log;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * The Tracker TrackerHolder hands out: log lines go to logcat when their level is at least the
 * set one (android.util.Log levels, INFO until setLogLevel), events go to Omega.
 */
class DefaultTracker implements Tracker {

    private volatile int logLevel = Log.INFO;

    @Override
    public void trackError(String tag, Map<String, Object> param) {
        log(Log.ERROR, tag, param);
    }

    @Override
    public void trackInfo(String tag, Map<String, Object> param) {
        log(Log.INFO, tag, param);
    }

    @Override
    public void trackDebug(String tag, Map<String, Object> param) {
        log(Log.DEBUG, tag, param);
    }

    @Override
    public void trackWarn(String tag, Map<String, Object> param) {
        log(Log.WARN, tag, param);
    }

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void trackEvent(String eventId, Map<String, Object> param) {
        OmegaSDK.trackEvent(eventId, param);
    }

    private void log(int level, String tag, Map<String, Object> param) {
        if (level >= logLevel) {
            Log.println(level, tag, String.valueOf(param));
        }
    }
}
