// Stand-in for the common map SDK's map object; the map engine is outside, so no map is drawn and
// the camera stays where it was put.
package com.didi.common.map;

import com.didi.common.map.model.hundredsixtysevencfagil;

public class Map {

    private hundredsixtysevencfagil cameraPosition;

    public Map(hundredsixtysevencfagil cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /** Where the camera looks; null before a position is known. */
    public hundredsixtysevencfagil getCameraPosition() {
        return cameraPosition;
    }
}
