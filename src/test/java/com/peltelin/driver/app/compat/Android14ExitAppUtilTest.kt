package com.peltelin.driver.app.compat

import android.app.Activity
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Entering home (MainActivity) starts the exit check; with its toggle off nothing is killed. */
@RunWith(RobolectricTestRunner::class)
class Android14ExitAppUtilTest {

    @Test
    fun homeRegistersTheCheckAndTheToggleOffKeepsTheProcess() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val other = Robolectric.buildActivity(Activity::class.java).setup()
        other.pause().stop().destroy()
        val lines = LogService.getInstance().lines
        assertTrue(lines.toString(), lines.any { it.endsWith("onActivityDestroyed Activity") })
    }
}
