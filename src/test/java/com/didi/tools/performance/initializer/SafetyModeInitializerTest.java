/*
 * Checks SafetyModeInitializer's two-phase handling of switches. initialize reads the switches
 * ConfigStore kept from the last run into static fields and clears them from the store. It also
 * records launch stats and schedules a write of the current ApolloStore values on the main looper,
 * for the next run to use. tearDown turns the remote toggle off so later tests do not see it.
 */
package com.didi.tools.performance.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didi.tools.performance.PerformanceConstants;
import com.didi.tools.performance.launch.LaunchStats;
import com.didi.tools.performance.util.ConfigStore;
import com.didichuxing.apollo.sdk.ApolloStore;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafetyModeInitializerTest {

    @After
    public void tearDown() {
        ApolloStore.set("app_speed_monitor", false, null);
    }

    /**
     * The switches stored by the last run apply to this one; the store is cleared, and ten seconds
     * later the current remote values are written back for the next run.
     */
    @Test
    public void usesLastRunSwitchesAndWritesRemoteValuesBackAfterTenSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigStore store = ConfigStore.getInstance(context);
        // The stored values differ from the remote params below (page off remotely, launch on,
        // config "next"), so each asserted field shows which source it came from.
        store.putBoolean(ConfigStore.PAGE_SPEED_ENABLE_KEY, true);
        store.putString(ConfigStore.NET_CONFIG_KEY, "last");
        Map<String, Object> params = new HashMap<>();
        params.put("is_launch_speed_enable", "1");
        params.put("page_config", "next");
        ApolloStore.set("app_speed_monitor", true, params);

        SafetyModeInitializer.getInstance().initialize(context);

        assertTrue(SafetyModeInitializer.pageSpeedEnable);
        // Launch speed reads false because the store holds no value for it yet, even though the
        // remote value is on.
        assertFalse(SafetyModeInitializer.launchSpeedEnable);
        assertEquals("last", SafetyModeInitializer.netConfig);
        assertFalse(store.contains(ConfigStore.PAGE_SPEED_ENABLE_KEY));
        assertEquals(-1, LaunchStats.params.get(PerformanceConstants.IMPORTANCE));
        // Robolectric's ActivityManager lists no app task: a self start.
        assertEquals(PerformanceConstants.LAUNCH_MODE_SELF, LaunchStats.params.get(PerformanceConstants.LAUNCH_MODE));
        assertEquals("自启动", LaunchStats.params.get(PerformanceConstants.LAUNCH_MODE_NAME));

        // After nine seconds the store is still empty; one more second reaches the ten-second
        // delay, and the remote values are written back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(store.contains(ConfigStore.NET_CONFIG_KEY));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(store.getBoolean(ConfigStore.PAGE_SPEED_ENABLE_KEY, true));
        assertTrue(store.getBoolean(ConfigStore.LAUNCH_SPEED_ENABLE_KEY, false));
        assertEquals("next", store.getString(ConfigStore.NET_CONFIG_KEY, ""));
    }
}
