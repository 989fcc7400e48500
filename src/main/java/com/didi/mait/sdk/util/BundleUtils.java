package com.didi.mait.sdk.util;

import android.content.Context;
import android.net.Uri;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.common.ConfigUrls;

import java.io.File;

/** Bundle lookups of the Mait SDK. */
public class BundleUtils {

    public static Uri parseUri(String uri) {
        return Uri.parse(uri);
    }

    /** The module of the config named {@code moduleName}, or null. */
    public static BundleConfig.Module findModule(BundleConfig config, String moduleName) {
        if (config == null || config.modules == null || moduleName == null) {
            return null;
        }
        for (BundleConfig.Module module : config.modules) {
            if (module != null && moduleName.equals(module.moduleName)) {
                return module;
            }
        }
        return null;
    }

    /** Where the app's bundles are installed: files/packages/appId. */
    public static String getBundleDir(Context context, String appId, int mode) {
        return new File(new File(context.getFilesDir(), ConfigUrls.packagesDir(mode)), appId).getAbsolutePath();
    }
}
