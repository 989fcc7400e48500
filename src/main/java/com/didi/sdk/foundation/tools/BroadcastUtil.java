/*
 * Registers a receiver for one action on the in-process broadcast bus by passing it straight to
 * BroadcastHelper.register.
 */
package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;

/** Other name of {@link BroadcastHelper}. */
public class BroadcastUtil {

    public static void registerReceiver(BroadcastReceiver receiver, String action) {
        BroadcastHelper.register(receiver, action);
    }
}
