/*
 * Checks that CoreReporter's report, given only a field map, records exactly one event under the
 * fixed JVMTI APM event id with those fields unchanged, using the OmegaSDK recorder as the sink
 * that is read back.
 */
package com.didi.tools.jvmti.report;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreReporterTest {

    /** The caller gives only the fields; they go out under the fixed JVMTI APM event. */
    @Test
    public void reportSendsTheFieldsUnderTheJvmtiEvent() {
        // Empties the recorder so the single-event count below sees only this report.
        OmegaSDK.clear();
        CoreReporter.INSTANCE.report(Collections.<String, Object>singletonMap(CoreReporter.JVMTI_STATE, CoreReporter.DISABLE));

        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(1, events.size());
        assertEquals("tech_jvmti_apm", events.get(0).getEventId());
        assertEquals(Collections.singletonMap("jvmti_state", "disable"), events.get(0).getAllAttrs());
    }
}
