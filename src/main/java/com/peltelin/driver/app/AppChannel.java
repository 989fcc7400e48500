/*
 * Reads the app's channel name from its own manifest meta-data under the key CHANNEL, and gives an
 * empty string whenever there is no value to read.
 */
package com.peltelin.driver.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * The distribution channel the app was built for: the manifest's "CHANNEL" meta-data, empty when
 * the manifest names none.
 */
public final class AppChannel {

    static final String META_CHANNEL = "CHANNEL";

    private AppChannel() {
    }

    public static String getChannel() {
        Context context = AppContextKt.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the application element carries no meta-data at all.
            Object channel = metaData == null ? null : metaData.get(META_CHANNEL);
            // Bundle.get keeps the manifest's value type, so a number given as the channel becomes
            // its decimal text through String.valueOf.
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
