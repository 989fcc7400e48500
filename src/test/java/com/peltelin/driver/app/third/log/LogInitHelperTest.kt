/*
 * Checks the LogService config as the app start leaves it and how LogInitHelper treats a config
 * given through LogConfigProvider. With nobody signed in, phone and uid are empty and the crash
 * text carries the exception. A provided config is kept as the same object, and its debug setting
 * lets info lines reach the log.
 */
package com.peltelin.driver.app.third.log

import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.didi.sdk.business.api.LogService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Logging setup: the app start configures LogService; a provided config wins. */
@RunWith(RobolectricTestRunner::class)
class LogInitHelperTest {

    /**
     * A new Application for each test, already started by the manifest's application class.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the provided config so later tests see the start's own config again.
     */
    @After
    fun tearDown() = LogConfigProvider.getInstance().setLogConfig(null)

    @Test
    fun appStartConfiguresLogging() {
        val config = LogService.getInstance().config
        assertEquals("https://catchdata.example/", config.uploadUrl)
        // Nobody is signed in: phone and uid fall back to "".
        assertEquals("", config.phoneNumber)
        assertEquals("", config.uid)
        assertSame(app, config.application)
        // The crash text is expected to include the exception's class name and message.
        val crash = config.crashMessageProvider.get(IllegalStateException("boom"))
        assertTrue(crash, crash.contains("IllegalStateException: boom"))
    }

    @Test
    fun providedConfigIsUsedAsIs() {
        val custom = LogConfig.Builder().setApplication(app).setDebug(true).build()
        LogConfigProvider.getInstance().setLogConfig(custom)
        // init runs again after the provider is set, and the provided config replaces the start's
        // one.
        LogInitHelper.init(app)
        assertSame(custom, LogService.getInstance().config)
        LogService.getInstance().info("T", "kept")
        // With debug on, info lines reach Logcat, where ShadowLog captures them as tag and
        // message.
        assertTrue(ShadowLog.getLogs().map { it.tag + ": " + it.msg }.contains("T: kept"))
    }
}
