/*
 * Sends tracking events. Each EVENT_CODE constant is a six-digit event id string. sendEvent wraps
 * the given id in a one-entry map under the key "eventid" and passes that map to
 * HttpTracker.track.
 */
package com.didi.safety.shannon.util;

import com.didi.safety.god.http.HttpTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点上报
 */
public class EventReporter {
    /**
     * Callers pass one of these codes to sendEvent. The class itself gives the values no meaning
     * and never checks them.
     */
    public static final String EVENT_CODE_101001 = "101001";
    public static final String EVENT_CODE_101013 = "101013";
    public static final String EVENT_CODE_101022 = "101022";

    public static final String EVENT_CODE_101051 = "101051";
    public static final String EVENT_CODE_101042 = "101042";

    public static final String EVENT_CODE_101024 = "101024";
    public static final String EVENT_CODE_101021 = "101021";
    public static final String EVENT_CODE_101012 = "101012";

    public static final String EVENT_CODE_101010 = "101010";

    public static final String EVENT_CODE_101041 = "101041";
    public static final String EVENT_CODE_101002 = "101002";
    public static final String EVENT_CODE_101020 = "101020";
    public static final String EVENT_CODE_101030 = "101030";

    public static final String EVENT_CODE_101033 = "101033";
    public static final String EVENT_CODE_101037 = "101037";
    public static final String EVENT_CODE_101036 = "101036";
    public static final String EVENT_CODE_101034 = "101034";
    public static final String EVENT_CODE_101032 = "101032";
    public static final String EVENT_CODE_101023 = "101023";
    public static final String EVENT_CODE_101040 = "101040";

    /**
     * A new map is built on each call, so calls share no state. The id goes in as given, with no
     * check against the codes above.
     */
    public static void sendEvent(String eventId) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventid", eventId);
        HttpTracker.track(map);
    }
}
