package com.kf.universal.base.log;

import android.util.Log;

public class LogUtil {

    /**
     * Info line that is always written, whatever the build type.
     */
    public static void fi(String tag, String msg) {
        // Goes straight to Logcat. No debug switch is checked.
        Log.i(tag, msg);
    }
}
