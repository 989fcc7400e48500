package com.peltelin.driver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.WebPageService;

/**
 * Opens the app's screen that answers a scheme link; http and https links open as web pages.
 */
public class SchemeRouter {

    private static final SchemeRouter INSTANCE = new SchemeRouter();

    public static SchemeRouter getInstance() {
        return INSTANCE;
    }

    /** Starts the app's activity that handles {@code uri}, or the web page of a web link; false when none does. */
    public boolean dispatch(Uri uri) {
        Context context = ContextProviderService.getInstance().getContext();
        if (context == null || uri == null) {
            return false;
        }
        // Case-sensitive, so "HTTP" is not taken as a web link and goes the intent path.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return WebPageService.getInstance().openWebPage(context, uri.toString());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Keeps the intent inside this app, so no other app's handler is ever chosen.
        intent.setPackage(context.getPackageName());
        // Needed because the context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first because startActivity with no match throws ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
