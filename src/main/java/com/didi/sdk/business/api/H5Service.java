/*
 * Both singleton accessors return the same instance, and openH5Page and openPage both delegate to
 * openUrl, which returns true only when startActivity did not throw.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages: the URL is handed to the system's browser (ACTION_VIEW). A null or empty URL
 * is ignored.
 */
public class H5Service {

    private static final String TAG = "H5Service";
    private static final H5Service INSTANCE = new H5Service();

    public static H5Service getInstance() {
        return INSTANCE;
    }

    public static H5Service instance() {
        return INSTANCE;
    }

    public boolean openUrl(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogService.getInstance().error(TAG, "no page can open " + url, e);
            return false;
        }
    }

    public boolean openH5Page(Context context, String url) {
        return openUrl(context, url);
    }

    public boolean openPage(Context context, String url, H5Api.H5Config config) {
        return openUrl(context, url);
    }
}
