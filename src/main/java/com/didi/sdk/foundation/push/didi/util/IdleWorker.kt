/*
 * Runs a task the first time the main looper goes idle, with a delayed post as backup. start()
 * sets up both, the first to fire cancels the other, and stop() cancels both.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushLog2
import com.didi.sdk.tools.utils.UiThreadHandler

/**
 * Runs [Task] once the main looper becomes idle, falling back to a delayed run
 * if it has not become idle within [backupDelayTimeMs].
 */
class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS) : MessageQueue.IdleHandler {
    interface Task {
        fun execute()
    }

    private var backUpRunnable: Runnable? = null

    fun start() {
        // Clears any earlier registration, so calling start() again leaves only one backup and one
        // idle handler pending.
        stop()
        val runnable = object : Runnable {
            override fun run() {
                PushLog2.log("PushConnService -> ", "IdleWorker backup execute")
                // Drops the idle handler so a later idle moment cannot run the task again.
                Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
                task.execute()
            }
        }
        UiThreadHandler.postDelayed(runnable, backupDelayTimeMs)
        backUpRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    override fun queueIdle(): Boolean {
        // Cancels the backup so the task does not run a second time after backupDelayTimeMs.
        backUpRunnable?.let {
            UiThreadHandler.removeCallbacks(it)
        }
        task.execute()
        // Returning false makes the queue remove this handler after this one call.
        return false
    }

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }
}
