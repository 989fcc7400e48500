/*
 * Mutable container for a route request: origin, destination, waypoints, bearing, accuracy, mode,
 * strategy, a byte payload defaulting to null, and a NaviOption.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviOption;

import java.util.List;

public class RouteParams {
    public LatLng origin;
    public LatLng destination;
    public float bearing;
    public float accuracy;
    public int mode;
    public int strategy;
    public List<LatLng> waypoints;
    public byte[] payload = null;
    public String destinationId;
    public NaviOption option;
}
