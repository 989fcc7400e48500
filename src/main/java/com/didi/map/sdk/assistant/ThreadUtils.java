/*
 * Static helpers that run or queue Runnables on the main thread through one shared Handler bound
 * to the main Looper.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Looper getLooper() {
        return MAIN_HANDLER.getLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // On the main thread the runnable runs at once, synchronously; from any other thread
            // it is posted and runs later.
            if (Looper.myLooper() == MAIN_HANDLER.getLooper()) {
                runnable.run();
            } else {
                MAIN_HANDLER.post(runnable);
            }
        }
    }

    /**
     * Always queues, even on the main thread, so the runnable runs after the current message
     * finishes.
     */
    public static void postOnMainThread(Runnable runnable) {
        if (runnable != null) {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A null runnable or a negative delay is silently dropped.
        if (runnable != null && delay >= 0) {
            MAIN_HANDLER.postDelayed(runnable, delay);
        }
    }

    public static void postDelayedWithWhat(int what, Runnable runnable, long delay) {
        if (runnable != null && delay >= 0) {
            // Tagging the message with what lets removeMessages cancel it by code, without the
            // Runnable reference.
            Message message = Message.obtain(MAIN_HANDLER, runnable);
            message.what = what;
            MAIN_HANDLER.sendMessageDelayed(message, delay);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        MAIN_HANDLER.removeMessages(what);
    }

}
