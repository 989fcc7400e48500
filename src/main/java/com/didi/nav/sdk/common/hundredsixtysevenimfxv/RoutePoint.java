/*
 * Mutable record of a coordinate and three integer attributes, with no validation.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

import com.didi.map.outer.model.LatLng;

public class RoutePoint {
    public LatLng latLng;
    public int order;
    public int sequence;
    public int pointType;
}
