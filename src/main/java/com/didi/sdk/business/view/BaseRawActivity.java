/*
 * Base activity that applies GreyStyleManager's hook to each new screen after the framework's own
 * onCreate. It also exposes the top activity, as kept by ActivityLifecycleManager, through a
 * static call.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager;
import com.peltelin.driver.app.ActivityLifecycleManager;

/**
 * Base of the app's screens.
 */
public class BaseRawActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook runs after super.onCreate, so it applies to every subclass that calls through
        // to this method.
        GreyStyleManager.hookActivity(this);
    }

    /**
     * The newest live activity, as ActivityLifecycleManager tracks it.
     */
    public static Activity getTopActivity() {
        return ActivityLifecycleManager.getInstance().getTopActivity();
    }
}
