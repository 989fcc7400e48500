package com.didi.sdk.business.api;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up runtime-permission flow: the driver app needs the location permission. When it is
 * granted already the flow is done at once; otherwise it is asked for on the first screen that
 * comes up, and the flow is done when that screen comes back from the question (whatever the
 * answer). The config's callback is told once.
 */
public class PermissionService {

    /**
     * Each permission is checked separately; whichever are not granted are asked for together.
     */
    static final String[] START_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * The result is never matched by this code: the flow finishes on the next resume instead.
     */
    static final int REQUEST_CODE = 0x5045;

    private static final PermissionService INSTANCE = new PermissionService();

    private PermissionConfig config;
    private Application.ActivityLifecycleCallbacks watcher;
    private boolean asked;
    private boolean finished;

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    public synchronized void init(PermissionConfig config) {
        // Must run before config is replaced, because stopWatching unregisters through the old
        // config's application.
        stopWatching();
        this.config = config;
        asked = false;
        finished = false;
        Application app = config.getApplication();
        // Already granted: the flow finishes at once, and the callback runs inside init on the
        // caller's thread.
        if (missing(app).isEmpty()) {
            finish();
            return;
        }
        watcher = new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                onScreenResumed(activity);
            }
        };
        app.registerActivityLifecycleCallbacks(watcher);
    }

    /**
     * Synchronized with init, so a resume cannot see flags that init has only half reset.
     */
    private synchronized void onScreenResumed(Activity activity) {
        if (finished) {
            return;
        }
        List<String> missing = missing(activity);
        // Once asked, the next resume, when the screen comes back from the question, finishes
        // whatever the answer. The driver is asked at most once per init.
        if (missing.isEmpty() || asked) {
            finish();
            return;
        }
        asked = true;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Takes the application in init and the resumed activity later.
     */
    private static List<String> missing(android.content.Context ctx) {
        List<String> out = new ArrayList<>();
        for (String p : START_PERMISSIONS) {
            if (ctx.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Runs with the lock held. finished is set before the callback, so a resume during the
     * callback returns early.
     */
    private void finish() {
        finished = true;
        stopWatching();
        PermissionConfig.Callback cb = config.getCallback();
        if (cb != null) {
            cb.onFinish();
        }
    }

    private void stopWatching() {
        // Without a config, nothing was registered.
        if (watcher != null && config != null) {
            config.getApplication().unregisterActivityLifecycleCallbacks(watcher);
        }
        watcher = null;
    }
}
