/*
 * Each invocation returns a new empty concurrent set of upload listeners; separate calls never
 * share an instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetSupplier : () -> MutableSet<AudioRecordUploadListener> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        // Null elements throw; duplicates are stored once.
        return Collections.newSetFromMap<AudioRecordUploadListener>(ConcurrentHashMap())
    }
}
