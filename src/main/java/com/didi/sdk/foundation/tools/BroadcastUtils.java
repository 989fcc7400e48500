package com.didi.sdk.foundation.tools;

/** Other name of {@link BroadcastHelper}. */
public class BroadcastUtils {

    /**
     * Sends the bare action with no extras and returns whether any receiver matched.
     */
    public static boolean sendBroadcast(String action) {
        return BroadcastHelper.sendBroadcast(action);
    }
}
