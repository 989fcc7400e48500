/*
 * Checks that ActivityLifecycleManager tells its observer the app is in background only while no
 * tracked activity is started. The observer records each background flag it receives, and the test
 * reads the latest one after each lifecycle step. The finally block unregisters the observer so
 * later tests get no callbacks.
 */
package com.lorretro.libdynamic.hundredsixtysevenfmvxqo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleManagerTest {

    @Test
    fun backgroundOnlyWhenEveryTrackedActivityIsStopped() {
        val app: Application = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<Boolean>()
        val observer = object : OnBackgroundObserver {
            override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) {
                seen.add(background)
            }
        }
        ActivityLifecycleManager.init(app, observer)
        try {
            val controller = Robolectric.buildActivity(Activity::class.java).create().start().resume()
            assertEquals(false, seen.last())
            controller.pause().stop()
            assertEquals(true, seen.last())
            // Android 9 and later save the state after the stop.
            controller.saveInstanceState(Bundle())
            assertEquals(true, seen.last())
            controller.start()
            assertEquals(false, seen.last())
        } finally {
            ActivityLifecycleManager.unregisterObserver(app, observer)
        }
    }
}
