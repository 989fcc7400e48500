/*
 * Holder for a point's location, type, segment index, end index and end location.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.outer.model.LatLng;

public class TurnPoint {
    public LatLng location;
    public int type;
    public int segmentIndex;
    public int endIndex;
    public LatLng endLocation;
}
