/*
 * Package-private TrackerFactory that creates ModuleTracker and EventBuilder objects with plain
 * constructors. Its trackEvent is a shortcut that builds an event, copies the params in and sends
 * it in one step.
 */
package com.didi.payment.base.event;

import android.text.TextUtils;

import java.util.Map;

class DefaultTrackerFactory implements TrackerFactory {
    private static final String TAG = "PayOmegaTracker";

    @Override // com.didi.payment.base.event.TrackerFactory
    public void trackEvent(String eventId, Map<String, Object> params) {
        // The event is dropped silently if eventId is null or empty or params is null; an empty
        // map still sends the event.
        if (!TextUtils.isEmpty(eventId) && params != null) {
            createEvent(eventId).putAll(params).track();
        }
    }

    @Override // com.didi.payment.base.event.TrackerFactory
    public ModuleTracker createTracker(String category, String module, String page) {
        return new ModuleTracker(category, module, page);
    }

    @Override // com.didi.payment.base.event.TrackerFactory
    public EventBuilder createEvent(String eventId) {
        return new EventBuilder(eventId);
    }
}
