package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Omega analytics SDK's event (analytics service, outside): an event id and its
 * attributes.
 */
public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /**
     * Adds the current network type ("wifi", "mobile", "none" or another type name; "unknown" for
     * a network without a type name) as net_type.
     */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        String type = "unknown";
        Context context = OmegaSDK.getContext();
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            type = info == null || !info.isConnected() ? "none"
                    : info.getTypeName() == null ? type : info.getTypeName().toLowerCase();
        }
        attrs.put("net_type", type);
    }

    @Override
    public String toString() {
        return eventId + " " + attrs;
    }
}
