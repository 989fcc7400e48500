/*
 * Opens the wireless settings page through UiUtils.open, which adds a new-task flag and the extras
 * and returns false when no activity handles it.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

/** Opens the system's wireless (network) settings. */
public class NetworkSettingsUtils {

    public static boolean open(Context context, Bundle extras) {
        return UiUtils.open(context, Settings.ACTION_WIRELESS_SETTINGS, extras);
    }
}
