package com.peltelin.driver.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/** App-level helpers. */
public class AppUtil {

    /**
     * The text logged with a crash: app package and version, device and OS, then the stack trace.
     */
    public static String createCrashMessage(Application app, Throwable t) {
        String version = "";
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // getLongVersionCode needs API 28. Gives text such as "2.1.0 (210)".
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
            // version stays empty
        }
        // A null throwable gives an empty crash line instead of throwing.
        return "package: " + app.getPackageName() + "\n"
                + "version: " + version + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")\n"
                + "crash: " + (t == null ? "" : Log.getStackTraceString(t));
    }
}
