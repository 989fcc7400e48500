// Stand-in for the recorder SDK's Supporter (com.didi.sdk.audiorecorder, outside): the PCM 16 kHz consumer
// and provider types through which AudioRecordManager hands out recorded audio.
package com.didi.sdk.audiorecorder.helper.recorder;

public final class Supporter {

    private Supporter() {
    }

    /** Gives 16 kHz 16-bit mono PCM to its consumers. */
    public interface Pcm16kProvider {
    }

    /** Receives each recorded frame: a new array per frame, {@code length} bytes of it used. */
    public interface Pcm16kConsumer {
        void setPcm16kProvider(Pcm16kProvider provider);

        void onPcm16kFeed(byte[] bytes, int length);
    }
}
