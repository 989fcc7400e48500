package com.didi.sdk.tools.utils;

import java.util.concurrent.TimeUnit;

/** Time conversions. */
public class TimeUtils {

    public static class Converter {
        /** Milliseconds to whole seconds. */
        public static long toSeconds(long millis) {
            return TimeUnit.MILLISECONDS.toSeconds(millis);
        }
    }
}
