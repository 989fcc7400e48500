package com.didi.sdk.tools.utils;

/** Other name of {@link ThreadUtils}. */
public class ThreadHelper {

    public static void execute(Runnable r) {
        ThreadUtils.execute(r);
    }
}
