/*
 * Kills the app's own process when an activity is destroyed while the app is in the background and
 * no top activity remains. It also requires that enough time has passed since the home screen was
 * entered. entryAppHome must run first: it stamps the start time and registers this singleton as a
 * global lifecycle listener. onActivityDestroyed then runs a chain of guards, and each guard logs
 * and returns early when its condition fails. getKillProcessMinTime reads a remote toggle and its
 * experiment parameters to decide both whether this API level qualifies and how long the minimum
 * time is.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock

import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.view.BaseRawActivity

/**
 * 进入主页后注册一个全局的 Activity 生命周期监听；当 Activity 销毁且已没有顶部 Activity 时，
 * 若开关允许、系统 API 级别满足要求，并且距进入主页的时间超过下发的最小时间，则杀死进程。
 */
object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {

    /**
     * 默认允许杀进程的最低系统 API 级别
     */
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34

    /**
     * Stays 0 until entryAppHome runs. It uses the elapsedRealtime clock, so it is measured
     * against the same monotonic clock in onActivityDestroyed.
     */
    private var entryAppTimePoint: Long = 0 // ms

    /**
     * 在进入到主页的时候，记录时间，并注册一个全局的监听器，检测要不要发起杀进程。
     */
    @JvmStatic
    fun entryAppHome(app: Application) {
        // Calling entryAppHome again restarts the timer.
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // 先注销再注册，防止重复注册
        app.unregisterActivityLifecycleCallbacks(this)
        // Because this is a single object instance, the preceding unregister removes any earlier
        // registration of the same listener.
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        LogService.getInstance().info("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        LogService.getInstance().info("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogService.getInstance().info("onActivityDestroyed ${activity.javaClass.simpleName}")

        // A foreground app is never killed, and this check runs before any toggle lookup.
        if (AppStateService.getInstance().isAppForeground()) {
            return
        }

        // Guards against destruction callbacks that arrive before entryAppHome has stamped a time.
        if (entryAppTimePoint <= 0) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "cancel for illegal entryAppTimePoint ($entryAppTimePoint)"
            )
            return
        }

        val killProcessMinTime = getKillProcessMinTime()
        if (killProcessMinTime <= 0) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "cancel for illegal killProcessMinTime ($killProcessMinTime)"
            )
            return
        }

        // Example with the default min_time of 2000: entry at 10000 ms and destruction at 11500
        // gives 1500, which cancels the kill. Destruction at 12500 gives 2500, which passes this
        // check.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        if (curEntryAppTime <= killProcessMinTime) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)"
            )
            return
        }

        // If another activity is still on top, the method simply ends without killing.
        val topActivity = BaseRawActivity.getTopActivity()
        if (topActivity == null) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "run ~ topActivity is null"
            )
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    /**
     * 获取最小存活时间，该值大于 0 时代表允许杀进程；否则，不允许杀进程。
     */
    private fun getKillProcessMinTime(): Long {
        val toggle = ToggleManager.getInstance()
            .getToggle("kfdriver_auto_kill_process")
        if (!toggle.allow()) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "toggle disallow"
            )
            return -1
        }
        val experiment = toggle.getExperiment()
        if (experiment == null) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "experiment is null"
            )
            return -1
        }
        val apiLevel =
            experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        // The threshold defaults to 34, but the experiment's api_level parameter can replace it.
        // On any lower SDK the method returns -1.
        if (android.os.Build.VERSION.SDK_INT < apiLevel) {
            LogService.getInstance().info(
                "ProcessKillDetectTask",
                "sys api-level($apiLevel) version"
            )
            return -1
        }
        // An experiment without min_time yields 2000 ms. A configured value of 0 or less makes
        // onActivityDestroyed cancel the kill.
        return experiment.getParam("min_time", 2000).toLong()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
