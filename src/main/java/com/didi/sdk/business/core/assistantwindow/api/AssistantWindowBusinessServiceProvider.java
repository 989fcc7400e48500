package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;
import android.provider.Settings;

/**
 * The assistant (floating) window's permission check: the window needs the overlay permission.
 */
public class AssistantWindowBusinessServiceProvider {

    private static final AssistantWindowBusinessServiceProvider INSTANCE = new AssistantWindowBusinessServiceProvider();

    public static AssistantWindowBusinessServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Tells the callback whether the app may draw over other apps. */
    public void checkPermission(Activity activity, PermissionCheckCallback callback) {
        // This only checks and never opens the settings screen. Exactly one callback runs, on the
        // calling thread.
        if (Settings.canDrawOverlays(activity)) {
            callback.onGranted(activity);
        } else {
            callback.onDenied(activity);
        }
    }

    /**
     * Both methods receive the activity that was passed to checkPermission.
     */
    public interface PermissionCheckCallback {
        void onGranted(Activity activity);

        void onDenied(Activity activity);
    }
}
