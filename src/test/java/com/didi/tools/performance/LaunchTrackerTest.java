/*
 * Checks that values handed to LaunchTracker before report, a timing through addTime and a param
 * map through addParams, are merged with the result map into a single launch event. The OmegaSDK
 * recorder is cleared first and read back afterwards, so the order is clear, gather, report,
 * inspect.
 */
package com.didi.tools.performance;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTrackerTest {

    /** Times and params gathered during the launch go out with the result as one launch event. */
    @Test
    public void reportSendsTimesParamsAndResultAsOneLaunchEvent() {
        OmegaSDK.clear();
        LaunchTracker.addTime("t", 5L);
        LaunchTracker.addParams(Collections.<String, Object>singletonMap("p", "v"));
        Map<String, Object> result = new HashMap<>();
        result.put(PerformanceConstants.TOTAL_COST, 120L);
        // The result map carries the total cost, and it must come out in the same event's
        // attributes beside the earlier time and param.
        LaunchTracker.report(result);

        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(1, events.size());
        assertEquals(PerformanceConstants.TECH_DAGGER_LAUNCH, events.get(0).getEventId());
        Map<String, Object> attrs = events.get(0).getAllAttrs();
        assertEquals(5L, attrs.get("t"));
        assertEquals("v", attrs.get("p"));
        assertEquals(120L, attrs.get(PerformanceConstants.TOTAL_COST));
    }
}
