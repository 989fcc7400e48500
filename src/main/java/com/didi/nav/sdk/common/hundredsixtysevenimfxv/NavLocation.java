/*
 * Immutable triple of a coordinate, a text and a label. All three are final and have no setters,
 * so they are fixed by the constructor. Null arguments are stored unchecked.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

import com.didi.map.outer.model.LatLng;

public class NavLocation {
    private final LatLng latLng;
    private final String text;
    private final String label;

    public NavLocation(LatLng latLng, String text, String label) {
        this.latLng = latLng;
        this.text = text;
        this.label = label;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }
}
