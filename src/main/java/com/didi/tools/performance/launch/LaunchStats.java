package com.didi.tools.performance.launch;

import com.didi.tools.performance.PerformanceConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the launch of this process: named timing points, launch parameters (launch mode,
 * importance, ...) and, on report, sends them with the caller's result as one
 * "tech_dagger_launch" event.
 */
public class LaunchStats {

    /**
     * Launch parameters; SafetyModeInitializer puts the launch mode here directly.
     */
    public static final Map<String, Object> params = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    private static final Map<String, Long> times = Collections.synchronizedMap(new LinkedHashMap<String, Long>());

    public static void addTime(String key, long time) {
        times.put(key, time);
    }

    public static void addParams(Map<String, Object> extra) {
        params.putAll(extra);
    }

    /**
     * Sends the timing points, then the parameters, then result (later keys win) as one event.
     */
    public static void report(Map<String, Object> result) {
        // A fresh map is built for each report, so the stored times and params stay as they are
        // and can be reported again.
        Map<String, Object> event = new HashMap<>();
        // putAll iterates the source map, and a synchronized map's iteration needs its lock held
        // by hand.
        synchronized (times) {
            event.putAll(times);
        }
        synchronized (params) {
            event.putAll(params);
        }
        // result goes in last, so its values replace timings or params with the same key.
        event.putAll(result);
        OmegaSDK.trackEvent(PerformanceConstants.TECH_DAGGER_LAUNCH, event);
    }
}
