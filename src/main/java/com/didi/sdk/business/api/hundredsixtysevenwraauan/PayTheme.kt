/*
 * Groups the pay theme int constants, starting at one, under a source-only annotation.
 */
package com.didi.sdk.business.api.hundredsixtysevenwraauan

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PayTheme {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
