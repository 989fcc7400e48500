package com.didichuxing.security.safecollector;

import android.content.Context;

/** STAND-IN for the security SDK's system helper (not available); other name of {@link AppInfoCollector}. */
public class SystemUtils {

    public static String getPackageName(Context context) {
        return AppInfoCollector.getPackageName(context);
    }
}
