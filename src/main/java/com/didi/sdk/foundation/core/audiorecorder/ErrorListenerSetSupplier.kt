/*
 * Each invocation returns a new empty concurrent set of error listeners, so separate calls never
 * share an instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetSupplier : () -> MutableSet<AudioRecordErrorListener> {
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // A listener added twice is stored once; null elements throw.
        return Collections.newSetFromMap<AudioRecordErrorListener>(ConcurrentHashMap())
    }
}
