package com.peltelin.driver.app.compat

import android.app.Activity
import com.didichuxing.apollo.sdk.ApolloStore
import com.peltelin.driver.app.LifecycleReset
import com.peltelin.driver.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogService
import org.robolectric.RuntimeEnvironment

/**
 * Entering home (MainActivity) starts the exit check; once the app is in the background a destroyed
 * Activity reaches the decision: toggle off, or the min time not yet reached, keeps the process.
 */
@RunWith(RobolectricTestRunner::class)
class Android14ExitAppUtilTest {

    @Before
    fun setUp() {
        // The Application is new in each test, so the lifecycle tracking must follow it.
        LifecycleReset.trackThisApp()
        // the check's lines are info lines, written in a debug config
        LogService.getInstance().init(LogConfig.Builder().setApplication(RuntimeEnvironment.getApplication()).setDebug(true).build())
    }

    /**
     * The toggle is stored outside this test; turning it off keeps later tests at the default.
     */
    @After
    fun tearDown() = ApolloStore.set("kfdriver_auto_kill_process", false, null)

    /** The check's lines logged for an Activity created and destroyed now, in the background. */
    private fun decisionOnDestroy(): List<String> {
        // A destroy while the app is in the background is what reaches the decision.
        Robolectric.buildActivity(Activity::class.java).create().destroy()
        val lines = ShadowLog.getLogs().map { it.tag + ": " + it.msg }
        // Only lines after the last destroy line count, so a second call sees only its own
        // decision.
        return lines.drop(lines.indexOfLast { it.endsWith("onActivityDestroyed Activity") } + 1)
            .filter { it.startsWith("ProcessKillDetectTask: ") }
    }

    @Test
    fun inTheBackgroundTheToggleOffOrTheMinTimeKeepsTheProcess() {
        // Entering MainActivity starts the check, and stopping it puts the app in the background.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()

        assertEquals(listOf("ProcessKillDetectTask: toggle disallow", "ProcessKillDetectTask: cancel for illegal killProcessMinTime (-1)"),
            decisionOnDestroy())

        // A min_time of 600000 ms is ten minutes, far longer than this process has run, so the
        // kill is cancelled.
        ApolloStore.set("kfdriver_auto_kill_process", true, mapOf("min_time" to 600000))
        val lines = decisionOnDestroy()
        assertTrue(lines.toString(), lines.single().startsWith("ProcessKillDetectTask: cancel for limit of minTime (killProcessMinTime = 600000"))
    }
}
