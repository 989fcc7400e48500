package com.didi.sdk.tools.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs tasks later or repeatedly on one shared scheduler thread. */
class TaskScheduler {
    companion object {
        /**
         * One daemon thread for all tasks: it doesn't keep the process alive, and a slow task
         * delays every other task.
         */
        private val scheduler = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "task-scheduler").apply { isDaemon = true }
        }

        /** Runs [task] after [initialDelayMillis], then every [periodMillis], until cancelled. */
        fun scheduleAtFixedRate(task: () -> Unit, initialDelayMillis: Long, periodMillis: Long): ScheduledFuture<*> =
            scheduler.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
    }
}
