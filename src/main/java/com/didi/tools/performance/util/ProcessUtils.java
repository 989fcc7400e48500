/*
 * Finds the current process name by trying three sources in turn and keeps the first non-empty
 * answer in a static field. The sources are Application.getProcessName on API 28 and up,
 * reflection on ActivityThread.currentProcessName, and a pid match among running processes.
 */
package com.didi.tools.performance.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.ContextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {

    /**
     * Only non-empty values short-circuit later calls, so a failed lookup is retried next time.
     */
    private static String cachedProcessName;

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        // Each fallback overwrites the cache; an empty string counts as failure just like null.
        cachedProcessName = ProcessUtils.getProcessNameApi28();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = ProcessUtils.getProcessNameReflect();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = ProcessUtils.getProcessNameFromActivityManager(context);
        // Returns null when all three lookups fail.
        return cachedProcessName;
    }

    /**
     * Android P 及以上直接调用 Application.getProcessName
     */
    public static String getProcessNameApi28() {
        // Below Android P this returns null so the reflection fallback is tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Android 'currentProcessName' 反射获取系统方法
     */
    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // Passing false for initialize loads ActivityThread without running its static
            // initializers.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThreadClass.getDeclaredMethod("currentProcessName", new Class[0]);
            method.setAccessible(true);
            // The receiver is null because currentProcessName is static; a non-String result
            // leaves the name null.
            Object result = method.invoke(null, new Object[0]);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static String getProcessNameFromActivityManager(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                        // Matches this process's own pid; returns null if the service is missing
                        // or no entry matches.
                        if (info.pid == pid) {
                            return info.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
