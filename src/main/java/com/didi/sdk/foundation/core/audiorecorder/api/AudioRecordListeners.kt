/*
 * Single-method callbacks through which the service reports recording state, recorded time in
 * milliseconds, errors as text, each file's upload result and the answer to a microphone
 * permission check.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

fun interface AudioRecordStateListener {
    fun onRecordStateChanged(isRecording: Boolean)
}

fun interface AudioRecordDurationListener {
    fun onRecordDuration(durationInMillis: Long)
}

fun interface AudioRecordErrorListener {
    fun onRecordError(message: String)
}

fun interface AudioRecordUploadListener {
    fun onUploadResult(file: File, success: Boolean)
}

fun interface MicPermissionCheckCallback {
    fun onResult(granted: Boolean)
}
