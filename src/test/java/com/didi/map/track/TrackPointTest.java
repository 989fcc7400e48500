/*
 * Checks that copyFrom moves the latitude, longitude and creation time from one track point to
 * another.
 */
package com.didi.map.track;

import static org.junit.Assert.*;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;

/** Track-point copy. */
public class TrackPointTest {
    @Test
    public void copiesPositionAndTime() {
        TrackPoint a = new TrackPoint();
        a.setLatLng(new LatLng(39.9, 116.4));
        a.createTime = 42;
        TrackPoint b = new TrackPoint();
        b.copyFrom(a);
        assertEquals(39.9, b.latitude, 1e-9);
        assertEquals(116.4, b.longitude, 1e-9);
        // The position was set through setLatLng, yet it is read back from the separate latitude
        // and longitude fields.
        assertEquals(42, b.createTime);
    }
}
