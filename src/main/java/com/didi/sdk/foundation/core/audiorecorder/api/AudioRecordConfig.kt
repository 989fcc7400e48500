package com.didi.sdk.foundation.core.audiorecorder.api

/** Recording parameters: 16-bit mono PCM at [sampleRate]. */
data class AudioRecordConfig(val sampleRate: Int = 16000)
