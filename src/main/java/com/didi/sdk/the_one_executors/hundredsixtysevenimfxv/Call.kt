/*
 * Wraps a lambda or a Callable so code in this module can run it through realCall and get its
 * result.
 */
package com.didi.sdk.the_one_executors.hundredsixtysevenimfxv

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

class Call<T> {

    private val task: Callable<T>?
    private val job: (() -> T)?

    constructor(job: () -> T) {
        this.job = job
        this.task = null
    }

    constructor(task: Callable<T>) {
        this.task = task
        this.job = null
    }

    @Throws(Exception::class)
    internal fun realCall(): T? {
        // Each constructor sets one field and nulls the other, so one branch runs; exceptions from
        // the work propagate, and the else branch logs and returns null.
        return when {
            task == null && job != null -> job.invoke()
            task != null && job == null -> task.call()
            else -> {
                LogUtil.e("you must set job or task on Call.");
                null
            }
        }
    }
}
