package com.didi.sdk.foundation.core.audiorecorder.recorder

/** Process-wide recording flags. */
internal class RecordFlags {
    /** Set while a recording is paused because speech (TTS) is playing, so it resumes after. */
    @Volatile var pausedByTts = false
}
