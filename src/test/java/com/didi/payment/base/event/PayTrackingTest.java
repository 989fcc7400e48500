/*
 * Sends payment events in two ways, the factory's direct call and its builder, plus one through
 * TrackerHolder's tracker. It then checks what OmegaSDK's static recorder holds. Empty and null
 * event ids are expected to be dropped, along with null keys and values.
 */
package com.didi.payment.base.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.payment.base.core.TrackerHolder;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment event tracking: factory and builder events reach Omega, empty ids do not. */
@RunWith(RobolectricTestRunner.class)
public class PayTrackingTest {

    @Before
    public void clearRecorded() {
        // The recorder is static, so it is cleared before each test.
        OmegaSDK.clear();
    }

    @Test
    public void eventsReachOmega() {
        TrackerFactory factory = new DefaultTrackerFactory();
        factory.trackEvent("ev", Collections.<String, Object>singletonMap("a", 1));
        // A null key and a null value are both expected to be left out, which leaves only b and
        // pmn.
        factory.createEvent("ev2").put("b", true).put(null, "x").put("c", (Object) null).setPmn("p").track();
        factory.trackEvent("", Collections.<String, Object>singletonMap("a", 1));
        // The empty and null ids on these two lines are expected to record nothing.
        factory.createEvent(null).put("a", 1).track();
        // A null attribute map still records the event, with no attributes.
        TrackerHolder.getTracker().trackEvent("ev3", null);

        List<Event> events = OmegaSDK.getRecorded();
        // Three of the five calls are expected to reach the recorder: ev, ev2 and ev3.
        assertEquals(3, events.size());
        assertEquals("ev", events.get(0).getEventId());
        assertEquals(1, events.get(0).getAllAttrs().get("a"));
        // The boolean true is expected to be stored as the integer 1.
        assertEquals(1, events.get(1).getAllAttrs().get("b"));
        assertEquals("p", events.get(1).getAllAttrs().get("pmn"));
        assertEquals(2, events.get(1).getAllAttrs().size());
        assertEquals("ev3", events.get(2).getEventId());
        assertTrue(events.get(2).getAllAttrs().isEmpty());
    }
}
