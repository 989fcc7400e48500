/*
 * Each invocation returns a new empty concurrent set of permission-check callbacks, so separate
 * calls never share an instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetSupplier : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // A callback added twice is kept once; null throws.
        return Collections.newSetFromMap<MicPermissionCheckCallback>(ConcurrentHashMap())
    }
}
