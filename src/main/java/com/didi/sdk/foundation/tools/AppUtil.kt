/*
 * Brings the app's task to the front through ActivityManager.moveTaskToFront with
 * MOVE_TASK_WITH_HOME, using the task of the activity that ActivityTracker reports as topmost.
 * bringAppForegroundIfNot does this only when ProcessUtils says the app is not in the foreground.
 * Both bringActivityToFront overloads return early when no top activity is tracked, and they log
 * any exception from the call instead of rethrowing it. They differ in which context supplies the
 * system service and which logger reports failures.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.tools.utils.process.ProcessUtils
import com.peltelin.driver.util.ReflectUtil

class AppUtil {

    companion object {
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = ActivityTracker.topContext()
            if (!ProcessUtils.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity = ActivityTracker.topActivity()
            if (activity == null) {
                LogProvider.logger().e("bringActivityToFront fail")
                return
            }
            // The passed context only supplies its application context for the service lookup,
            // while the task that moves is the top activity's.
            try {
                (ReflectUtil.getSystemService(context.applicationContext,
                        Context.ACTIVITY_SERVICE) as ActivityManager)
                        .moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                LogProvider.logger().e("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            var activity = ActivityTracker.topActivity()
            if (activity == null) {
                ActivityTracker.logWarning("bringActivityToFront fail")
                return
            }
            try {
                (ReflectUtil.getSystemService(ActivityTracker.topContext(),
                        Context.ACTIVITY_SERVICE) as ActivityManager)
                        .moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ActivityTracker.logWarning("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
