package com.didi.sdk.tools.utils.process;

import android.content.Context;

import com.peltelin.driver.app.ActivityLifecycleManager;

/** Whether the app's process has an activity started (from ActivityLifecycleManager). */
public class ProcessUtils {

    public static boolean isAppForeground(Context context) {
        // The static check, not the instance flags AppUtils reads.
        return ActivityLifecycleManager.isAppInForeground();
    }
}
