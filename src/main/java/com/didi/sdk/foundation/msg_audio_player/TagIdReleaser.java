package com.didi.sdk.foundation.msg_audio_player;

/**
 * Frees the speech task behind a tag id that no tag holds any more.
 */
final class TagIdReleaser {

    private TagIdReleaser() {
    }

    /**
     * Cancels the speech task for id. Call this only once no tag holds the id.
     */
    static void release(int id) {
        SpiDepsApi.cancelTtsTask(id);
    }
}
