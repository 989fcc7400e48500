/*
 * Posts runnables to the main looper through one shared Handler. removeCallbacks drops only
 * pending posts of that same Runnable instance, so a caller must keep the reference to cancel.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the main thread. */
public class UiThreadHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean post(Runnable r) {
        return HANDLER.post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        HANDLER.removeCallbacks(r);
    }
}
