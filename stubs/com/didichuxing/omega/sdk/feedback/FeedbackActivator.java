package com.didichuxing.omega.sdk.feedback;

import android.app.Application;

/**
 * Stand-in for the Omega SDK's feedback UI (outside): there is no feedback menu to load.
 */
public final class FeedbackActivator {

    private FeedbackActivator() {
    }

    public static void loadDynamicMenu(Application application) {
    }
}
