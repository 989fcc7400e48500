/*
 * Pairs a page listener with an on/off flag that starts out true.
 */
package com.didi.map.element.card.station.model;

public class ListenerHolder {

    public boolean enabled = true;

    public PageListener listener;
}
