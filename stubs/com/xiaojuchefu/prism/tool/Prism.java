package com.xiaojuchefu.prism.tool;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the Prism UI-event capture tool (outside): keeps what it is set up with and
 * captures nothing.
 */
public final class Prism {

    private static String packageName;
    private static String omegaHost;
    private static boolean initialized;

    private Prism() {
    }

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        initialized = true;
        Log.i("Prism", "init " + packageName + ", host " + omegaHost);
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
