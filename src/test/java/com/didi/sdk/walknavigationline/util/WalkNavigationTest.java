/*
 * Checks walk-navigation helpers. distanceBetween should return metres and give 0 when a point is
 * null. Conversion from the map SDK's LatLng to the common one is checked too. Finally,
 * trackWalkNavigationSW should record an event with the expected id and status attribute in
 * OmegaSDK.
 */
package com.didi.sdk.walknavigationline.util;

import static org.junit.Assert.assertEquals;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walk navigation: distance between points, position conversion and its tracking event. */
@RunWith(RobolectricTestRunner.class)
public class WalkNavigationTest {
    @Test
    public void distanceAndConversion() {
        // 0.001 degrees of latitude measures about 111.19 m on the Earth's mean radius, checked
        // within 0.01.
        assertEquals(111.19, DistanceUtil.INSTANCE.distanceBetween(new LatLng(0, 0), new LatLng(0.001, 0)), 0.01);
        assertEquals(0.0, DistanceUtil.INSTANCE.distanceBetween((LatLng) null, new LatLng(0, 0)), 0);
        LatLng c = CommonUtil.Companion.convertToCommonLatLng(new com.didi.map.outer.model.LatLng(1, 2));
        // The map SDK LatLng takes latitude first, so its second argument, 2, must come out as the
        // longitude.
        assertEquals(2, c.longitude, 0);

        // Clearing the recorded events first makes the tracking event the one at index 0.
        OmegaSDK.clear();
        WalkNavigationOmegaUtil.INSTANCE.trackWalkNavigationSW("", WalkNavigationOmegaUtil.STATUS_NO_RESULT, WalkNavigationConstant.ON_TRIP_ENTRANCE);
        Event e = OmegaSDK.getRecorded().get(0);
        assertEquals("map_dropoff_walk_navigation_sw", e.getEventId());
        assertEquals(WalkNavigationOmegaUtil.STATUS_NO_RESULT, e.getAllAttrs().get("status"));
    }
}
