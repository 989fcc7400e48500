package com.didi.sdk.tools.utils;

import android.app.Activity;

/** Activity state checks. */
public class ActivityUtils {

    /** True when there is no activity, or it is finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        // Null is checked first so the other calls never see it. isDestroyed needs API 17.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
