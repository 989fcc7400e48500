/*
 * Has no members, and the private constructor prevents instances.
 */
package com.didi.sdk.foundation.msg_audio_player.api;

public final class Utils {
    private Utils() {
        // utility class
    }
}
