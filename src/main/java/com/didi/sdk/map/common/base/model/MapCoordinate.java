package com.didi.sdk.map.common.base.model;

/** A map coordinate with altitude, in degrees and metres. */
public class MapCoordinate {
    /**
     * Public and mutable; the values are not range-checked.
     */
    public double latitude;
    public double longitude;
    public double altitude;

    public MapCoordinate(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
