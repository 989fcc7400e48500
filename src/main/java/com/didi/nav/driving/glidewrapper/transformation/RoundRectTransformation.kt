/*
 * Bitmap transformation tagged with type code 1 that keeps its corner radius as a read-only
 * property.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {
    init {
        setType(1)
    }
}
