// Stand-in for the outer map SDK's LatLng value type (com.didi.map.outer); the map engine is outside.
// Kept apart from com.didi.common.map.model.LatLng.
package com.didi.map.outer.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
