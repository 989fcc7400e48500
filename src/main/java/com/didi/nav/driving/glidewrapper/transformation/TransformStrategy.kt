/*
 * Integer codes naming bitmap transform strategies; source-only retention lets the annotation mark
 * functions, fields or parameters, while the constants themselves are inlined.
 */
package com.didi.nav.driving.glidewrapper.transformation

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class TransformStrategy {
    companion object {
        const val CENTER_CROP = 1

        const val CENTER_INSIDE = 2

        const val CIRCLE_CROP = 3

        const val CIRCLE_SHAPE = 4

        const val FIT_CENTER = 5

        /**
         * NONE is the only negative code, -1; the others run 1 through 9 without gaps.
         */
        const val NONE = -1

        const val OPTIONAL_CENTER_CROP = 6

        const val OPTIONAL_CENTER_INSIDE = 7

        const val OPTIONAL_CIRCLE_CROP = 8

        const val OPTIONAL_FIT_CENTER = 9
    }
}
