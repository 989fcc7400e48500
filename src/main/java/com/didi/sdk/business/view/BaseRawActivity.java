package com.didi.sdk.business.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.app.ActivityLifecycleManager;

/**
 * Base of the app's screens.
 */
public class BaseRawActivity extends FragmentActivity {

    /**
     * The newest live activity, as ActivityLifecycleManager tracks it.
     */
    public static Activity getTopActivity() {
        return ActivityLifecycleManager.getInstance().getTopActivity();
    }
}
