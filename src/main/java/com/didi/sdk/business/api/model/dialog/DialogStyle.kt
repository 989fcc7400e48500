/*
 * Marks Int parameters, fields and functions whose value is meant to be one of its companion's
 * constants, 1 or 2.
 */
package com.didi.sdk.business.api.model.dialog

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DialogStyle {
    companion object {
        const val KF = 1

        const val HH = 2
    }
}
