package com.didi.mait.sdk.util;

import java.util.concurrent.ExecutorService;

/** Runs the Mait SDK's work off the main thread. */
public class TaskRunner {
    public static void runBackground(ExecutorService executor, Runnable task) {
        executor.execute(task);
    }
}
