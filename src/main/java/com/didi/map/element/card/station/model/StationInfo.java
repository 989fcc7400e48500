/*
 * Mutable holder of a page, two station names and an integer type, all public and unchecked.
 */
package com.didi.map.element.card.station.model;

public class StationInfo {
    public String page;

    public String stationName;

    public String displayName;

    public int type;
}
