// Stand-in for the map SDK's (hawaii) system helper; the map SDK is outside.
package com.didi.hawaii.utils;

public class HWSystem {
    /** Wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
