package com.didichuxing.security.safecollector;

import android.content.Context;

/** STAND-IN for the security SDK's app-information collector (not available). */
public class AppInfoCollector {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
