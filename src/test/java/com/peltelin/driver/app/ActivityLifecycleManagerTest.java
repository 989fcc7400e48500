/*
 * Drives two activities through start, stop and destroy and checks what the
 * ActivityLifecycleManager singleton reports. The listener hears one FOREGROUND when the first
 * activity starts, and BACKGROUND only once both are stopped. The top activity follows the latest
 * started one and falls back to the other after a destroy. The @Before hook re-points the manager
 * at this test's Application before any activity is built.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    /**
     * Runs before each test, so the manager's state, foreground flag and activity list start empty
     * for this test's Application.
     */
    @Before
    public void trackThisApp() throws Exception {
        LifecycleReset.trackThisApp();
    }

    @Test
    public void tracksForegroundBackgroundAndTopActivity() {
        ActivityLifecycleManager manager = ActivityLifecycleManager.getInstance();
        List<Integer> states = new ArrayList<>();
        // Each state the manager hands over is appended in order, so the list's size counts
        // transitions.
        ActivityLifecycleManager.StateListener listener = states::add;
        manager.addStateListener(listener);
        try {
            ActivityController<MainActivity> a = Robolectric.buildActivity(MainActivity.class).create().start();
            assertEquals(List.of(ActivityLifecycleManager.StateListener.FOREGROUND), states);
            assertTrue(manager.isForeground());

            ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create().start();
            assertSame(b.get(), manager.getTopActivity());
            assertEquals("a second start is no new transition", 1, states.size());

            // Stopping b alone leaves a started, so the app stays in the foreground; only stopping
            // a, the last started activity, adds the second entry at index 1.
            b.stop();
            assertTrue(ActivityLifecycleManager.isAppInForeground());
            a.stop();
            assertEquals(ActivityLifecycleManager.StateListener.BACKGROUND, (int) states.get(1));
            assertTrue(manager.isBackground());
            assertFalse(ActivityLifecycleManager.isAppInForeground());

            // b is already stopped here; destroying it drops it from the activity list, and the
            // top falls back to a although a is stopped too.
            b.destroy();
            assertSame(a.get(), manager.getTopActivity());
            assertFalse(manager.getActivities().contains(b.get()));
        } finally {
            // Removing the listener in finally keeps it off the shared singleton even when an
            // assertion above fails.
            manager.removeStateListener(listener);
        }
    }
}
