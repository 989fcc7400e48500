package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Entry to the audio-record service: the registered {@link AudioRecordServiceProvider}. */
public final class AudioRecordService {

    private AudioRecordService() {
    }

    public static AudioRecordServiceProvider getInstance() {
        // Looks the provider up through the SPI loader on every call. Nothing is cached in this
        // class.
        return ServiceLoader.load(AudioRecordServiceProvider.class).get();
    }
}
