/*
 * Collects parameters for one event in a HashMap through chained calls, then sends the event id
 * and map to OmegaSDK in track().
 */
package com.didi.payment.base.event;

import android.text.TextUtils;

import com.didi.payment.base.log.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {
    private String eventId;
    private Map<String, Object> params = new HashMap<>();

    protected EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    public EventBuilder setPmn(String pmn) {
        return put("pmn", pmn);
    }

    public EventBuilder setSe(String se) {
        return put("se", se);
    }

    public EventBuilder put(String key, Object value) {
        // Null keys or values are skipped silently, so put("pmn", null) leaves the map unchanged.
        if (!(key == null || value == null)) {
            this.params.put(key, value);
        }
        return this;
    }

    public EventBuilder put(String key, boolean value) {
        // Booleans are stored as 1 or 0, so put("ok", true) stores Integer 1.
        this.params.put(key, Integer.valueOf(value ? 1 : 0));
        return this;
    }

    /**
     * Entries are copied as given, without the null filtering that put(String, Object) applies.
     */
    public EventBuilder putAll(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public void track() {
        if (!TextUtils.isEmpty(this.eventId)) {
            // An uninitialised SDK is only logged; trackEvent is still called afterwards.
            if (!OmegaConfig.IS_INIT) {
                PayLogger.log("PayBase", "PayTracker", "Omega not init.");
            }
            OmegaSDK.trackEvent(this.eventId, this.params);
        }
    }
}
