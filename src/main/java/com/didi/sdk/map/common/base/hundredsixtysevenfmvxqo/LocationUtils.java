package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

import com.didi.common.map.model.LatLng;

/** Position helpers for map points. */
public class LocationUtils {

    /** Difference in degrees under which two positions count as the same (about 0.1 m). */
    private static final double SAME_EPS = 1e-6;

    /** True when both positions are given and differ by less than {@link #SAME_EPS} on each axis. */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        // Null on either side is never the same, even when both are null.
        if (a == null || b == null) {
            return false;
        }
        // Compared per axis, not by distance: 1e-6° of longitude spans less ground away from the
        // equator.
        return Math.abs(a.latitude - b.latitude) < SAME_EPS && Math.abs(a.longitude - b.longitude) < SAME_EPS;
    }
}
