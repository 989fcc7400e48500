package com.didi.sdk.business.api;

import com.peltelin.driver.app.ActivityLifecycleManager;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Whether the app is in the foreground, from ActivityLifecycleManager, and listeners to changes. */
public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    /**
     * A concurrent set, so each listener is hooked up with ActivityLifecycleManager only once.
     */
    private final Set<AppStateServiceProvider.ForegroundStateChangeListener> listeners =
            ConcurrentHashMap.newKeySet();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public boolean isAppForeground() {
        return ActivityLifecycleManager.isAppInForeground();
    }

    public void addForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener l) {
        // Null and already-added listeners stop here, so repeated adds never double the callbacks.
        if (l == null || !listeners.add(l)) {
            return;
        }
        // ActivityLifecycleManager's states use the same numbers: FOREGROUND = 1, BACKGROUND = 2.
        ActivityLifecycleManager.getInstance().addStateListener(l::onForegroundStateChanged);
    }
}
