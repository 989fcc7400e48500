/*
 * Both checks read the ActivityLifecycleManager singleton at the moment of the call, so each
 * answer reflects that manager's state at that time.
 */
package com.didi.sdk.tools.utils.app;

import android.content.Context;

import com.peltelin.driver.app.ActivityLifecycleManager;

/** Foreground/background state of the app (from ActivityLifecycleManager). */
public class AppUtils {

    public static boolean isAppInBackground(Context context) {
        return ActivityLifecycleManager.getInstance().isBackground();
    }

    public static boolean isAppInForeground(Context context) {
        return ActivityLifecycleManager.getInstance().isForeground();
    }
}
