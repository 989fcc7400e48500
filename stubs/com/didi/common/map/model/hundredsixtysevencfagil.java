// Stand-in for a common map SDK model type: the camera position a map reports (its centre is target); the map engine is outside.
package com.didi.common.map.model;

public class hundredsixtysevencfagil {
    public final LatLng target;

    public hundredsixtysevencfagil(LatLng target) {
        this.target = target;
    }
}
