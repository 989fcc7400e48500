package com.peltelin.driver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Opens the app's screen that answers a scheme link.
 */
public class SchemeRouter {

    private static final SchemeRouter INSTANCE = new SchemeRouter();

    public static SchemeRouter getInstance() {
        return INSTANCE;
    }

    /** Starts the app's activity that handles {@code uri}; false when none does. */
    public boolean dispatch(Uri uri) {
        Context context = ContextProviderService.getInstance().getContext();
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
