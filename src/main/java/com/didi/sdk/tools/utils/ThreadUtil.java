package com.didi.sdk.tools.utils;

/** Other name of {@link ThreadUtils}; {@link MainThread} posts to the main thread. */
public class ThreadUtil {

    public static void execute(Runnable r) {
        ThreadUtils.execute(r);
    }

    /** Other name of {@link UiThreadHandler}. */
    public static class MainThread {
        /**
         * Returns false when the main looper is quitting and the task won't run.
         */
        public static boolean postDelayed(Runnable r, long delayMillis) {
            return UiThreadHandler.postDelayed(r, delayMillis);
        }
    }
}
