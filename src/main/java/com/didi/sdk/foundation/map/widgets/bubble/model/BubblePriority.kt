/*
 * Annotation kept only in source that marks int fields, functions and parameters as bubble
 * priorities; its companion lists the allowed values.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class BubblePriority {
    companion object {
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 2
        const val BUBBLE_PRIORITY_NO_STOP = 3
    }
}
