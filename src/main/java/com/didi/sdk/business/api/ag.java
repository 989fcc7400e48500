package com.didi.sdk.business.api;

import java.util.Map;

/**
 * Another name of {@link TrackHelper}, declared as the code names it.
 */
public class ag {

    private static final ag INSTANCE = new ag();

    public static ag hundredsixtysevenwraauan() {
        return INSTANCE;
    }

    public void hundredsixtysevenwraauan(String eventId, Map<String, Object> params) {
        TrackHelper.getInstance().trackEvent(eventId, params);
    }

    /** Sends the event with the given probability (1 always sends it). */
    public void hundredsixtysevenwraauan(String eventId, Map<String, Object> params, float sample) {
        // Math.random() is in [0, 1). So sample 1 always sends, 0 or less never sends, and 0.25
        // sends about a quarter of the time.
        if (Math.random() < sample) {
            TrackHelper.getInstance().trackEvent(eventId, params);
        }
    }
}
