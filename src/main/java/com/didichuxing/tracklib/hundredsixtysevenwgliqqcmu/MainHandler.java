/*
 * Runs runnables on the main thread, either at once or after a delay, through one shared Handler.
 * Null runnables are ignored.
 */
package com.didichuxing.tracklib.hundredsixtysevenwgliqqcmu;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the main
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
        //utility class
    }

    public static void post(final Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public static void post(final Runnable runnable, final long delayMillis) {
        if (runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
