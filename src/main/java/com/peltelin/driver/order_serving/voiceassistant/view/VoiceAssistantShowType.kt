/*
 * Defines integer display-state constants for the voice assistant view, nested in an annotation
 * that can tag Int values.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source retention keeps this marker out of compiled classes, while the constants stay usable.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class VoiceAssistantShowType {
    companion object {
        const val SHOW_TYPE_NORMAL_LISTEN = 0 // listening state
        const val SHOW_TYPE_ABNORMAL = 1;
        const val SHOW_TYPE_NORMAL_DEFAULT = 2;
    }
}
