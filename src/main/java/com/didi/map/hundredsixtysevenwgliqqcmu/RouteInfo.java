/*
 * Mutable holder for one route: its points, named sections, jam and congestion points, timestamps
 * and turn points, plus selection, anchor, weight and count fields.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class RouteInfo {
    public static final int NONE = -1;

    /**
     * routePoints and nodes start null, while the other lists start empty.
     */
    public ArrayList<LatLng> routePoints;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> jamPoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> congestionPoints = new ArrayList<LatLng>();
    public ArrayList<Long> timestamps = new ArrayList<Long>();
    public ArrayList<TurnPoint> nodes;
    public boolean selected = false;
    public LatLng anchor = null;
    /**
     * Starts at NONE, which is -1, until assigned.
     */
    public int weight = NONE;
    public int jamCount = 0;
    public String routeName;
    public int routeId;
    public int tollCount = 0;
}
