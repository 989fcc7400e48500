/*
 * Each invocation returns a new empty concurrent set of duration listeners, so separate calls
 * never share an instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetSupplier : () -> MutableSet<AudioRecordDurationListener> {
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        // Null elements throw; iteration tolerates concurrent adds and removes.
        return Collections.newSetFromMap<AudioRecordDurationListener>(ConcurrentHashMap())
    }
}
