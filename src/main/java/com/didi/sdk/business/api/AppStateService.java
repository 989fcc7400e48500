package com.didi.sdk.business.api;

import com.peltelin.driver.app.ActivityLifecycleManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Whether the app is in the foreground, from ActivityLifecycleManager, and listeners to changes. */
public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    private final Map<AppStateServiceProvider.ForegroundStateChangeListener, ActivityLifecycleManager.StateListener>
            listeners = new ConcurrentHashMap<>();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public boolean isAppForeground() {
        return ActivityLifecycleManager.isAppInForeground();
    }

    public void addForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener l) {
        if (l == null || listeners.containsKey(l)) {
            return;
        }
        // ActivityLifecycleManager's states use the same numbers: FOREGROUND = 1, BACKGROUND = 2.
        ActivityLifecycleManager.StateListener bridge = l::onForegroundStateChanged;
        listeners.put(l, bridge);
        ActivityLifecycleManager.getInstance().addStateListener(bridge);
    }

    public void removeForegroundStateChangeListener(AppStateServiceProvider.ForegroundStateChangeListener l) {
        ActivityLifecycleManager.StateListener bridge = l == null ? null : listeners.remove(l);
        if (bridge != null) {
            ActivityLifecycleManager.getInstance().removeStateListener(bridge);
        }
    }
}
