/*
 * Checks EventTracker's enrichment. With no pay params set, an event goes out with no attributes.
 * Once TrackParams.current holds UniversalPayParams, the business id, order id and car level are
 * added beside the caller's extras. tearDown clears the params and the recorder so nothing carries
 * into other tests.
 */
package com.kf.universal.base.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KF pay event tracking: order params are added; a prepaid order reports source 1. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @After
    public void tearDown() {
        TrackParams.current.setPayParams(null);
        OmegaSDK.clear();
    }

    @Test
    public void addsOrderParams() {
        OmegaSDK.clear();
        EventTracker.trackEvent("kf_pay_bill_sw");
        UniversalPayParams p = new UniversalPayParams();
        p.bid = 260;
        p.oid = "o1";
        p.orderStatus = 3;
        p.carLevel = "600";
        p.isPrepay = true;
        // The source set here is not what gets reported: this prepaid order reports source 1
        // instead of 5.
        p.source = 5;
        TrackParams.current.setPayParams(p);
        Map<String, Object> extra = new HashMap<>();
        extra.put("k", "v");
        EventTracker.trackEvent("kf_pay_bill_ck", extra);

        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(2, events.size());
        // The first event was tracked before setPayParams, so it carries no order fields.
        assertTrue(events.get(0).getAllAttrs().isEmpty());
        Map<String, Object> attrs = events.get(1).getAllAttrs();
        assertEquals(260, attrs.get(PayTrackingConstants.ParamKeys.businessId));
        assertEquals("o1", attrs.get(PayTrackingConstants.ParamKeys.orderId));
        assertEquals("600", attrs.get(PayTrackingConstants.ParamKeys.carLevel));
        assertEquals(1, attrs.get(PayTrackingConstants.ParamKeys.source));
        assertEquals("v", attrs.get("k"));
    }
}
