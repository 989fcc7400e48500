/*
 * Thin wrappers over android.util.Log that tag each message with FeedbackKeys.LOG_TAG.
 */
package com.didichuxing.afanty.common.util;

import android.util.Log;

public class OmegaLog {
    public static void info(String msg) {
        Log.i(FeedbackKeys.LOG_TAG, msg);
    }

    public static void error(String msg) {
        Log.e(FeedbackKeys.LOG_TAG, msg);
    }
}
