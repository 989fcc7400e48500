package com.didi.sdk.business.api;

/** Types of {@link AppStateService}. */
public interface AppStateServiceProvider {

    /** Told when the app comes to the foreground (1) or goes to the background (2). */
    interface ForegroundStateChangeListener {
        /**
         * These must match ActivityLifecycleManager's numbers, because the state is passed through
         * unchanged.
         */
        int FOREGROUND = 1;
        int BACKGROUND = 2;

        void onForegroundStateChanged(int state);
    }
}
