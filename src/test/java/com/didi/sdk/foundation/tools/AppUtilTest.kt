/*
 * Tests AppUtil.bringAppForegroundIfNot. Before each test the app is tracked through
 * LifecycleReset and the recorded moves are cleared, because the shadow keeps them in a companion
 * list that outlives a test. With no activity, the call is expected to log a line ending in
 * "bringActivityToFront fail". With an activity that has been paused and stopped, it is expected
 * to call moveTaskToFront once, with that activity's task id and MOVE_TASK_WITH_HOME.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import com.peltelin.driver.app.LifecycleReset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowLog

/** Bring the app to the front: needs a tracked activity; without one it only logs. */
@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    @Before
    fun trackThisApp() {
        LifecycleReset.trackThisApp()
        MoveRecordingActivityManager.moved.clear()
    }

    @Test
    fun withoutActivityItLogsAndReturns() {
        AppUtil.bringAppForegroundIfNot()
        // Tag and message are joined, so the check matches the end of the message whatever the tag
        // is.
        assertTrue(ShadowLog.getLogs().map { it.tag + ": " + it.msg }.any { it.endsWith("bringActivityToFront fail") })
    }

    @Test
    @Config(shadows = [MoveRecordingActivityManager::class])
    fun backgroundAppWithActivityIsMovedToFront() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // Pausing and stopping puts the app in the background, which is the case where a move is
        // expected.
        controller.pause().stop()
        AppUtil.bringAppForegroundIfNot()
        assertEquals(listOf(controller.get().taskId to ActivityManager.MOVE_TASK_WITH_HOME), MoveRecordingActivityManager.moved)
    }
}

/** Robolectric's ActivityManager shadow ignores moveTaskToFront; this one records the calls. */
@Implements(ActivityManager::class)
class MoveRecordingActivityManager : ShadowActivityManager() {
    @Implementation
    fun moveTaskToFront(taskId: Int, flags: Int) {
        moved.add(taskId to flags)
    }

    companion object {
        /**
         * Kept in the companion so the test can read what the shadow instance recorded; the shadow
         * never clears it.
         */
        val moved = mutableListOf<Pair<Int, Int>>()
    }
}
