/*
 * Checks the once-only rules of ReportUtils' error reports. Each error kind is guarded by its own
 * flag kept in SpUtils storage, while plain hook messages have no guard. setUp clears both that
 * storage and the OmegaSDK recorder before each test, so a flag set in one test cannot suppress an
 * event in the next.
 */
package com.didi.tools.performance.hook.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportUtilsTest {

    @Before
    public void setUp() {
        // Without this clear, an IS_REPORTED flag left by an earlier test would block the first
        // error report and throw the event counts off.
        SpUtils.Companion.getInstance().clear();
        OmegaSDK.clear();
    }

    /** A hook error goes out once; the stored flag stops the second. */
    @Test
    public void hookErrorIsSentOnce() {
        ReportUtils.reportHookError(true);
        ReportUtils.reportHookError(true);

        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(1, events.size());
        assertEquals("tech_hook_io_thread_error", events.get(0).getEventId());
        Map<String, Object> attrs = events.get(0).getAllAttrs();
        assertEquals(true, attrs.get("allow"));
        assertEquals("0.1.9", attrs.get("sdk_ver"));
        assertEquals(Build.MODEL, attrs.get("model"));
        assertTrue(SpUtils.Companion.getInstance().getBoolean(SpUtils.IS_REPORTED, false));
    }

    /** The init error has its own once-only flag; messages have none and go out on every call. */
    @Test
    public void initErrorHasItsOwnFlagAndMessagesAlwaysGoOut() {
        // The hook error takes index 0, so the first init error lands at 1 and the two messages at
        // 2 and 3; the second init error is dropped by its flag, giving four events rather than
        // five.
        ReportUtils.reportHookError(false);
        ReportUtils.reportInitError();
        ReportUtils.reportInitError();
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_INIT_CHECK, "m");
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_INIT_CHECK, "m");

        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(4, events.size());
        assertEquals("tech_hook_io_thread_init_error", events.get(1).getEventId());
        assertEquals("tech_hook_io_thread_msg", events.get(2).getEventId());
        assertEquals("tech_hook_io_thread_msg", events.get(3).getEventId());
    }
}
