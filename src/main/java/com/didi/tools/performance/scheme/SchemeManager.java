package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.logging.PerfLogger;

/**
 * Holds the app context for the performance schemes (page speed, launch speed, net config);
 * SafetyModeInitializer starts it once their switches are loaded.
 */
public class SchemeManager {
    private Context appContext;

    private SchemeManager() {
    }

    /**
     * The holder is initialised once, on the first getInstance call, and the JVM does that only
     * once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final SchemeManager INSTANCE = new SchemeManager();
    }

    public static SchemeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        // A later call replaces the context held here.
        appContext = context;
        PerfLogger.getInstance().log("runtime-page ", "SchemeManager init");
    }
}
