package com.didi.sdk.tools.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/** Opens the system's location settings. */
public class UiUtils {

    /**
     * Returns false when no location settings page exists.
     */
    public static boolean show(Context context, Bundle extras) {
        return open(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS, extras);
    }

    /** Opens the settings page of {@code action} in a new task; false when no page answers it. */
    static boolean open(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        // Needed because [context] may not be an Activity, for example the app context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
