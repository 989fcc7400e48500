/*
 * Each invocation returns a new empty concurrent set of state listeners, so separate calls never
 * share an instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetSupplier : () -> MutableSet<AudioRecordStateListener> {
    override fun invoke(): MutableSet<AudioRecordStateListener> {
        // Null elements throw; element order is unspecified.
        return Collections.newSetFromMap<AudioRecordStateListener>(ConcurrentHashMap())
    }
}
