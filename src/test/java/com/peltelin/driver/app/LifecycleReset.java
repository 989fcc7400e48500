package com.peltelin.driver.app;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * ActivityLifecycleManager keeps the first Application it is given, while Robolectric makes one per test:
 * this points it at the running test's Application.
 */
public final class LifecycleReset {

    private LifecycleReset() {
    }

    /**
     * The fields are reached by name, so renaming one in ActivityLifecycleManager fails here at
     * run time. Clearing lifecycleCallbacks lets init register again with this test's Application.
     * appInForeground is static, so it is set with a null target.
     */
    public static void trackThisApp() throws Exception {
        ActivityLifecycleManager m = ActivityLifecycleManager.getInstance();
        Field callbacks = ActivityLifecycleManager.class.getDeclaredField("lifecycleCallbacks");
        callbacks.setAccessible(true);
        callbacks.set(m, null);
        Field state = ActivityLifecycleManager.class.getDeclaredField("state");
        state.setAccessible(true);
        state.set(m, 0);
        Field foreground = ActivityLifecycleManager.class.getDeclaredField("appInForeground");
        foreground.setAccessible(true);
        foreground.set(null, false);
        m.getActivities().clear();
        m.init(RuntimeEnvironment.getApplication());
    }
}
