package com.didi.sdk.map.common.base.model;

import com.didi.common.map.model.LatLng;

/** A position and the coordinate system it is given in (e.g. "gcj02"). */
public class LatLngWithCoordType {
    /**
     * Both fields are stored as given; neither is checked for null.
     */
    public final LatLng latLng;
    public final String coordType;

    public LatLngWithCoordType(LatLng latLng, String coordType) {
        this.latLng = latLng;
        this.coordType = coordType;
    }
}
