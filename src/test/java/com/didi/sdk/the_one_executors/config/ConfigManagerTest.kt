/*
 * Checks ConfigManager's round trip. saveConfig2Sp reads the toggle named SP_CONFIG_NAME and
 * stores its values in SharedPreferences, and getConfigFromSp reads them back as an
 * ExecutorConfig. ApolloStore is reset after each test.
 */
package com.didi.sdk.the_one_executors.config

import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Executor config: Apollo toggle -> SharedPreferences -> config; toggle off stores the defaults. */
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {

    private val ctx = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ApolloStore.reset()

    @Test
    fun toggleOnValuesAreSavedAndRead() {
        ApolloStore.set(ConfigManager.SP_CONFIG_NAME, true,
            mapOf("ioMaxSize" to 64, "keepAliveTime" to 30_000L, "trace" to 1))
        ConfigManager.saveConfig2Sp(ctx)
        // Only ioMaxSize, keepAliveTime and trace were set; the other fields of the expected
        // config are the values used for unset params, and trace 1 becomes true.
        assertEquals(ExecutorConfig(-1, 64, 128, 30_000L, true, -1, -1, -1), ConfigManager.getConfigFromSp(ctx))
    }

    @Test
    fun toggleOffSavesTheDefaults() {
        ApolloStore.set(ConfigManager.SP_CONFIG_NAME, true, mapOf("ioMaxSize" to 64))
        ConfigManager.saveConfig2Sp(ctx)
        // Saving with the toggle off, after a save with it on, must replace the stored 64 with the
        // defaults from getDefaultConfig.
        ApolloStore.set(ConfigManager.SP_CONFIG_NAME, false, null)
        ConfigManager.saveConfig2Sp(ctx)
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(ctx))
    }
}
