package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.tools.utils.resource.AppContextKt;
import com.peltelin.driver.app.ActivityLifecycleManager;

import java.util.List;

/**
 * Gives the app context (set at start by setupAppContext) and the activities that
 * ActivityLifecycleManager tracks.
 */
public class ContextProviderService {

    private static final ContextProviderService INSTANCE = new ContextProviderService();

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextKt.getAppContext();
    }

    /**
     * This is the application-level context of whatever getContext returns.
     */
    public Context getAppContext() {
        return AppContextKt.getAppContext().getApplicationContext();
    }

    /** The activity on top, or null when none is started. */
    public Activity getActivity() {
        // This can be null, so callers must check before using the activity.
        return ActivityLifecycleManager.getInstance().getTopActivity();
    }

    /**
     * Same as getActivity.
     */
    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * The list as ActivityLifecycleManager returns it.
     */
    public List<Activity> getActivities() {
        return ActivityLifecycleManager.getInstance().getActivities();
    }
}
