package com.didi.security.wireless.adapter;

import android.app.Application;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the wireless security SDK (outside; it reports risk events to the security
 * server): events are logged and kept in memory, nothing is sent, and no security token is issued.
 */
public class SecurityAdapter {

    private static final String TAG = "SecurityAdapter";

    private static SecurityParamsProvider paramsProvider;
    private static boolean started;
    private static final List<String[]> reported = new ArrayList<>();

    public static synchronized void init(Application app, SecurityParamsProvider provider) {
        paramsProvider = provider;
    }

    public static synchronized void start() {
        started = true;
    }

    public static synchronized void reportEvent(String event, String extraData) {
        Log.d(TAG, "reportEvent " + event + " " + extraData);
        reported.add(new String[]{event, extraData});
    }

    public static synchronized void flush() {
        Log.d(TAG, "flush " + reported.size() + " events");
    }

    public static synchronized void reportCustomEvent(String message) {
        reportEvent("custom", message);
    }

    public static void recordTouchEvent(MotionEvent event) {
        Log.v(TAG, "touch " + event);
    }

    /**
     * The token comes from the security server, which is outside: none is issued here.
     */
    public static String getSecurityToken(String uid) {
        return null;
    }

    /**
     * The events reported so far as {name, extraData}, oldest first.
     */
    public static synchronized List<String[]> getReported() {
        return Collections.unmodifiableList(new ArrayList<>(reported));
    }

    public static synchronized boolean isStarted() {
        return started;
    }
}
