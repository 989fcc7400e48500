/*
 * Runs tasks on one shared cached thread pool, which makes threads on demand and reuses idle ones.
 * All three entry points hand the task to that same pool, so they differ only in name.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs work on the app's shared background threads. */
public class ThreadUtils {

    /**
     * Numbers worker threads from 1 upward, because incrementAndGet runs before the value is used.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "app-worker-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the process's JVM alive at exit.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(Runnable r) {
        EXECUTOR.execute(r);
    }

    public static void runOnWorkThread(Runnable r) {
        EXECUTOR.execute(r);
    }

    public static void runInBackground(Runnable r) {
        EXECUTOR.execute(r);
    }
}
