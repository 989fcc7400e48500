package com.didi.nav.driving.glidewrapper.transformation;

/**
 * A bitmap transformation to apply to a loaded image, independent of the loader library. The
 * subclass sets its type code: 0 center crop, 1 rounded rect.
 */
public class BitmapTransformationWrapper {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
