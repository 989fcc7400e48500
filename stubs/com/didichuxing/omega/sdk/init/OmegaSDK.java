package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK (analytics service, outside). Nothing is uploaded: each
 * event is written to the log (tag "Omega") and kept in memory, where {@link #getRecorded()} reads
 * it.
 */
public final class OmegaSDK {

    private static final String TAG = "Omega";

    private static final List<Event> recorded = new ArrayList<>();
    private static Context context;
    private static String omegaHost;
    private static String packageName;
    private static String channel;

    private OmegaSDK() {
    }

    /**
     * Starts the SDK for the app, reporting under the given package name and channel to the given
     * host; events tracked before are recorded as well.
     */
    public static synchronized void init(Context ctx, String host, String pkgName, String channelName) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        omegaHost = host;
        packageName = pkgName;
        channel = channelName;
        OmegaConfig.IS_INIT = true;
        Log.i(TAG, "init, host " + host + ", package " + pkgName + ", channel " + channelName);
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized String getOmegaHost() {
        return omegaHost;
    }

    public static synchronized String getPackageName() {
        return packageName;
    }

    public static synchronized String getChannel() {
        return channel;
    }

    public static void trackEvent(String eventId, Map<String, ?> params) {
        Event event = new Event(eventId);
        if (params != null) {
            event.getAllAttrs().putAll(params);
        }
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        synchronized (OmegaSDK.class) {
            recorded.add(event);
        }
        Log.d(TAG, "trackEvent " + event);
    }

    /** An error event: the given id with the error as the "error" attribute. */
    public static void trackError(String eventId, Throwable throwable) {
        Event event = new Event(eventId);
        event.getAllAttrs().put("error", String.valueOf(throwable));
        trackEvent(event);
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<Event> getRecorded() {
        return new ArrayList<>(recorded);
    }

    public static synchronized void clear() {
        recorded.clear();
    }
}
