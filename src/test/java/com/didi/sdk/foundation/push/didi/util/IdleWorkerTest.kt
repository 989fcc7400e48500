/*
 * Checks IdleWorker against the main looper, counting task runs in runs. The task should run once
 * when the looper goes idle, and a later delayed run must not repeat it. Calling stop before any
 * idle must cancel both.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdleWorkerTest {

    private var runs = 0
    private val worker = IdleWorker(object : IdleWorker.Task {
        override fun execute() { runs++ }
    })

    @Test
    fun runsOnceWhenTheMainThreadIdlesAndNotAgainByTheBackup() {
        worker.start()
        Handler(Looper.getMainLooper()).post {} // the main thread idles after its work
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // Advancing the clock 6 seconds lets any delayed run fire; runs must still be 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(1, runs)
    }

    @Test
    fun stopCancelsBothTheIdleRunAndTheBackup() {
        worker.start()
        worker.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, runs)
    }
}
