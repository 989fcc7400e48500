package com.didi.mait.sdk.tracking;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the Mait SDK's events to the listeners registered for an app id.
 */
public class BundleEvent {

    public interface Listener {
        void onEvent(String eventId, Map<String, Object> params);
    }

    private static final Map<String, List<Listener>> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String appId, Listener listener) {
        List<Listener> list = LISTENERS.get(appId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(appId, list);
        }
        list.add(listener);
    }

    public static void removeListener(String appId, Listener listener) {
        List<Listener> list = LISTENERS.get(appId);
        if (list != null) {
            list.remove(listener);
        }
    }

    public static void dispatch(String appId, String eventId, Map<String, Object> params) {
        if (appId == null) {
            return;
        }
        List<Listener> list = LISTENERS.get(appId);
        if (list != null) {
            for (Listener l : list) {
                l.onEvent(eventId, params);
            }
        }
    }
}
