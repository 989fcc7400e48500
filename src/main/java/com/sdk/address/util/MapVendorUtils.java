/*
 * Small map helpers: a short name and a coordinate system for each map vendor, a bottom padding
 * that scales with screen height, and the distance between two points.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtils {

    public static String getVendorName(MapVendor mapVendor) {
        String name = "";
        // A vendor not listed here returns ""; a null vendor throws NullPointerException, because
        // a switch on a null enum does.
        switch (mapVendor) {
            case DIDI:
                name = "dmap";
                break;
            case AMAP:
                name = "amap";
                break;
            case TENCENT:
                name = "tmap";
                break;
            case GOOGLE:
                name = "gmap";
                break;
        }
        return name;
    }

    public static String getCoordType(MapVendor mapVendor) {
        String coordType = "gcj02";
        // Only GOOGLE uses wgs84; every other vendor, and null, gets gcj02.
        if (mapVendor == MapVendor.GOOGLE) {
            coordType = "wgs84";
        }
        return coordType;
    }

    public static Padding getMapPadding(Context context) {
        Padding padding = null;
        if (context == null) {
            padding = new Padding(0, 0, 0, 200);
        } else {
            // 22% of screen height, e.g. 2000 pixels gives 440; the context is only checked for
            // null, which falls back to a fixed 200.
            int bottomPixel = (int) (SystemUtil.getScreenHeight() * 0.22);
            padding = new Padding(0, 0, 0, bottomPixel);
        }
        return padding;
    }

    public static double calcDistance(LatLng latLng1, LatLng latLng2) {
        float[] result = new float[1];
        // Fills result[0] with the distance in meters, widened from float to double on return; a
        // null LatLng throws.
        Location.distanceBetween(latLng1.latitude, latLng1.longitude,
                latLng2.latitude, latLng2.longitude, result);
        return result[0];
    }
}
