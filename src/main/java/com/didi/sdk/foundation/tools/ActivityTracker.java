package com.didi.sdk.foundation.tools;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.utils.resource.AppContextKt;
import com.peltelin.driver.app.ActivityLifecycleManager;

/** The activity on top (from ActivityLifecycleManager) and a warning log. */
public class ActivityTracker {

    private static final String TAG = "ActivityTracker";

    /**
     * Null when no activity is on top, for example before the first one starts.
     */
    public static Activity topActivity() {
        return ActivityLifecycleManager.getInstance().getTopActivity();
    }

    /** The activity on top, or the app context when no activity is started. */
    public static Context topContext() {
        Activity activity = topActivity();
        return activity != null ? activity : AppContextKt.getAppContext();
    }

    /**
     * Logged with a null throwable, so no stack trace is written.
     */
    public static void logWarning(String msg) {
        LogService.getInstance().warn(TAG, msg, null);
    }

    public static void logWarning(String msg, Throwable t) {
        LogService.getInstance().warn(TAG, msg, t);
    }
}
