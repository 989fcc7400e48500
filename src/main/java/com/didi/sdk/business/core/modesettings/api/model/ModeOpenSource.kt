/*
 * Annotation marking where a mode was opened from, with three integer codes: other, fail dialog
 * and normal.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 模式开启的来源
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeOpenSource {
    companion object {
        const val OTHER = 0
        const val FAIL_DIALOG = 1
        const val NORMAL = 2
    }
}
