/*
 * Callback pair that reports an audio outcome for an order and tag, carrying data, offset and
 * reason.
 */
package com.didi.sdk.foundation.msg_audio_player;

public interface AudioCallback {
    void onSuccess(String orderId, String tag, byte[] data, int offset, String reason);

    void onFailure(String orderId, String tag, byte[] data, int offset, String reason);
}
