package com.sdk.poibase;

import android.util.Log;

/**
 * Log of the POI SDK.
 */
public class PoiLog {

    public static void printf(String tag, String format, Object... args) {
        // Uses the default locale; a format that does not match the args throws
        // IllegalFormatException.
        Log.d(tag, String.format(format, args));
    }
}
