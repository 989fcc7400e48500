/*
 * Bitmap transformation that tags itself with type code 0 through the inherited setType.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation() : BitmapTransformationWrapper() {
    init {
        setType(0)
    }
}
