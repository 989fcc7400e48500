/*
 * Static pass-through that forwards launch timings, extra parameters and the final report map
 * unchanged to LaunchStats, which holds the actual launch data.
 */
package com.didi.tools.performance;

import java.util.Map;

import com.didi.tools.performance.launch.LaunchStats;

public class LaunchTracker {
    public static void addTime(String key, long time) {
        LaunchStats.addTime(key, time);
    }

    public static void addParams(Map<String, Object> params) {
        LaunchStats.addParams(params);
    }


    public static void report(Map<String, Object> result) {
        LaunchStats.report(result);
    }
}
