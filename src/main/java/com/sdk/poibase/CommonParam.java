package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields every POI request carries; subclasses add their own on top of getCommonParams.
 */
public class CommonParam implements Serializable {

    private static final long serialVersionUID = 1L;

    public String userId;
    /**
     * Which business calls the POI SDK; sent as caller_id and reported in the address analytics.
     */
    public String callerId;

    /**
     * @return a new mutable map with the common fields that are set
     */
    public Map<String, Object> getCommonParams(Context context) {
        // A new map on each call, so subclasses can add keys without touching shared state.
        final Map<String, Object> params = new HashMap<>();
        // A null or empty callerId is left out rather than sent empty; userId is never added here.
        if (!TextUtils.isEmpty(callerId)) {
            params.put("caller_id", callerId);
        }
        return params;
    }
}
