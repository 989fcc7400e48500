package com.didi.sdk.foundation.tools

import android.app.Activity
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.app.ActivityLifecycleManager
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Bring the app to the front: needs a tracked activity; without one it only logs. */
@RunWith(RobolectricTestRunner::class)
class AppUtilTest {

    /** ActivityLifecycleManager tracks the first Application only; follow this test's one. */
    @Before
    fun trackThisApp() {
        val m = ActivityLifecycleManager.getInstance()
        ActivityLifecycleManager::class.java.getDeclaredField("lifecycleCallbacks").apply { isAccessible = true }.set(m, null)
        (ActivityLifecycleManager::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(m) as MutableList<*>).clear()
        m.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun withoutActivityItLogsAndReturns() {
        AppUtil.bringAppForegroundIfNot()
        assertTrue(LogService.getInstance().lines.any { it.endsWith("bringActivityToFront fail") })
    }

    @Test
    fun backgroundAppWithActivityIsMovedToFront() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        controller.pause().stop()
        val before = LogService.getInstance().lines.size
        AppUtil.bringAppForegroundIfNot()
        // The task was found and moved: nothing was logged as a failure.
        val after = LogService.getInstance().lines.drop(before)
        assertTrue(after.toString(), after.none { it.contains("bringActivityToFront") })
    }
}
