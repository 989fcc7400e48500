/*
 * Creates EventBuilder and ModuleTracker objects, or sends one event with its params directly.
 */
package com.didi.payment.base.event;

import java.util.Map;

public interface TrackerFactory {
    EventBuilder createEvent(String eventId);

    ModuleTracker createTracker(String category, String module, String page);

    void trackEvent(String eventId, Map<String, Object> params);
}
