/*
 * Wraps a lambda or a Runnable so code in this module can run it through realRun, with no result.
 */
package com.didi.sdk.the_one_executors.hundredsixtysevenimfxv

import com.didi.sdk.the_one_executors.util.LogUtil

class Job {

    private val task: Runnable?
    private val job: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.job = job
        this.task = null
    }

    constructor(task: Runnable) {
        this.task = task
        this.job = null
    }

    internal fun realRun() {
        // Each constructor sets one field and nulls the other, so one branch runs; exceptions from
        // the work propagate.
        when {
            task == null && job != null -> job.invoke()
            task != null && job == null -> task.run()
            else -> LogUtil.e("you must set job or task.")
        }
    }
}
