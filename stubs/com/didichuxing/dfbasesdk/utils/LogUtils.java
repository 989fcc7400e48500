package com.didichuxing.dfbasesdk.utils;

import android.util.Log;

/**
 * Stand-in for the dfbase SDK's logger (outside): writes to logcat.
 */
public class LogUtils {

    private static final String TAG = "dfbasesdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
