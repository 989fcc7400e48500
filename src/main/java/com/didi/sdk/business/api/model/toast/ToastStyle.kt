/*
 * Marks Int parameters, fields and functions meant to hold one of its companion's constants, 1 or
 * 2. The mark is kept only in source, so nothing enforces it at runtime.
 */
package com.didi.sdk.business.api.model.toast

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val KF = 1

        const val HH = 2
    }
}
