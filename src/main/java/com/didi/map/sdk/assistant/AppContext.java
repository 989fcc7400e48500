/*
 * Stores the application Context from init in a volatile static field, and getContext returns null
 * until init receives a non-null Context.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContext {

    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void init(Context c) {
        if (c != null) {
            context = c.getApplicationContext();
        }
    }
}
