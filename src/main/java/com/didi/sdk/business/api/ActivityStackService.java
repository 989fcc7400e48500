package com.didi.sdk.business.api;

import android.app.Activity;

import com.peltelin.driver.app.ActivityLifecycleManager;

/** Answers questions about the activity stack that ActivityLifecycleManager tracks. */
public class ActivityStackService {

    private static final ActivityStackService INSTANCE = new ActivityStackService();

    public static ActivityStackService getInstance() {
        return INSTANCE;
    }

    public boolean isTopActivity(Activity activity) {
        return activity != null && ActivityLifecycleManager.getInstance().getTopActivity() == activity;
    }
}
