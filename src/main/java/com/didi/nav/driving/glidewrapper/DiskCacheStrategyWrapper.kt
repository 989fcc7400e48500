/*
 * Integer codes for disk cache strategies, kept as compile-time constants; the annotation is
 * discarded after compilation, so only the inlined numbers reach runtime.
 */
package com.didi.nav.driving.glidewrapper

@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class DiskCacheStrategyWrapper {
    companion object {
        const val ALL = 5

        const val AUTOMATIC = 3

        const val DATA = 1

        const val DEFAULT = 4

        const val NONE = 2

        const val RESOURCE = 0
    }
}
