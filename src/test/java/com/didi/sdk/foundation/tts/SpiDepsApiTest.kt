/*
 * Checks SpiDepsApi against the app's services. A listener added through it should receive true
 * when DriverInfoService logs a driver in. logWarning should write a log line that holds both the
 * text and the throwable's message. tearDown removes the listener from DriverInfoService directly
 * and clears LoginStateStore, so the login does not carry over.
 */
package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.unifylogin.store.LoginStateStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The TTS module's facade onto the app: login-state listeners and the log. */
@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    private val logins = mutableListOf<Boolean>()
    private val listener = DriverInfoServiceProvider.LoginStateChangedListener { logins.add(it) }

    @After
    fun tearDown() {
        DriverInfoService.getInstance().removeLoginStateChangedListener(listener)
        LoginStateStore.getInstance().clear()
    }

    @Test
    fun aLoginReachesTheListenerAndAWarningIsLoggedWithItsError() {
        SpiDepsApi.addLoginStateChangedListener(listener)
        DriverInfoService.getInstance().login("7", "token", "100")
        assertEquals(listOf(true), logins)

        SpiDepsApi.logWarning("tts engine down", IllegalStateException("boom"))
        val lines = ShadowLog.getLogs().map { it.tag + ": " + it.msg }
        // The failure message shows the last five log lines, so a failing run reveals what was
        // logged instead.
        assertTrue(lines.takeLast(5).toString(), lines.any { it.contains("tts engine down") && it.contains("boom") })
    }
}
