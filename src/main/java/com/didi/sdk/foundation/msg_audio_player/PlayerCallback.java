/*
 * Callback that reports playback start or an error, keyed by order id and tag.
 */
package com.didi.sdk.foundation.msg_audio_player;

public interface PlayerCallback {
    void onStart(String orderId, String tag);

    void onError(String orderId, String tag, int offset, String reason);
}
