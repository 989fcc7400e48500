package com.didi.sdk.tools.utils;

import android.location.Location;

/** Distances on the earth. */
public class DistanceUtils {

    /** Distance in metres between two points given in degrees. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Location.distanceBetween writes the distance into result[0] as a float, so the result
        // has float precision despite the double return type.
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }
}
