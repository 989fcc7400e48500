package com.didi.safety.god.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the safety SDK's HttpTracker (outside; it uploads to the security tracking server):
 * each event is logged and kept in memory, nothing is sent.
 */
public class HttpTracker {

    private static final String TAG = "HttpTracker";
    private static final List<Map<String, Object>> recorded = new ArrayList<>();

    public static synchronized void track(Map<String, Object> params) {
        Log.d(TAG, "track " + params);
        recorded.add(params == null ? null : new HashMap<>(params));
    }

    /**
     * The events tracked so far, oldest first.
     */
    public static synchronized List<Map<String, Object>> getRecorded() {
        return Collections.unmodifiableList(new ArrayList<>(recorded));
    }

    public static synchronized void clear() {
        recorded.clear();
    }
}
