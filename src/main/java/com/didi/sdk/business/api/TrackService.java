/*
 * Sends events through TrackHelper's singleton, which adds the app values and global params before
 * handing them to Omega.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * Another name of {@link TrackHelper}.
 */
public class TrackService {

    private static final TrackService INSTANCE = new TrackService();

    public static TrackService getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, Object> params) {
        TrackHelper.getInstance().trackEvent(eventId, params);
    }
}
