/*
 * Sets up performance monitoring for one process. It first checks that the current process name
 * equals the one SafeCollector reports, then loads the flags saved by an earlier run from
 * ConfigStore into static fields and records how the app was started into LaunchStats.params. It
 * then starts SchemeManager, wipes the store, and ten seconds later writes fresh Apollo values so
 * the next run can load them. The order is load, clear, delayed push: clearing first would discard
 * the saved flags before they were read.
 */
package com.didi.tools.performance.initializer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.PerformanceConstants;
import com.didi.tools.performance.util.ApolloConfig;
import com.didi.tools.performance.util.ConfigStore;
import com.didi.tools.performance.util.ProcessUtils;
import com.didi.tools.performance.launch.LaunchStats;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didi.tools.performance.scheme.logging.PerfLogger;
import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.util.ContextUtils;

import java.util.List;
import java.util.Objects;

/**
 * SafetyMode 初始化
 */
public class SafetyModeInitializer {
    /**
     * Set only after the process check passes; loadConfig, resolveLaunchMode and the delayed
     * pushConfigToStore all read it.
     */
    private Context appContext;
    /**
     * These static flags are written only by loadConfig, so they reflect the previous run's saved
     * Apollo values and stay at false or null if initialize returns early.
     */
    public static boolean pageSpeedEnable;
    public static boolean launchSpeedEnable;
    public static String netConfig;

    private SafetyModeInitializer() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is built
     * lazily, and class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final SafetyModeInitializer INSTANCE = new SafetyModeInitializer();
    }

    public static SafetyModeInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initialize(Context context) {
        String currentProcessName = ProcessUtils.getProcessName(context);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        // ProcessUtils returns null when every lookup fails; initialization is then skipped.
        if (currentProcessName == null || !currentProcessName.equals(SafeCollector.getProcessName(context))) {
            return;
        }
        appContext = context;
        loadConfig();
        SchemeManager.getInstance().init(appContext);
        //重置store配置
        clearStore();
        // Runs on the main thread after 10 * 1000 ms = 10 s; if the process dies sooner, the store
        // stays empty and the next run loads the false and "" defaults.
        new Handler(Looper.getMainLooper()).postDelayed(this::pushConfigToStore, 10 * 1000);
    }

    /**
     * Looks at the base intent of the first app task: ACTION_MAIN gives LAUNCH (1), any other
     * action including null gives PULL (2), and no tasks gives SELF (3). Null task info or any
     * exception leaves UNKNOWN (0).
     */
    private void resolveLaunchMode() {
        int launchMode = PerformanceConstants.LAUNCH_MODE_UNKNOWN;
        try {
            ActivityManager ams = (ActivityManager) ContextUtils.getSystemService(appContext, Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTasks = ams.getAppTasks();
            if (appTasks == null || appTasks.isEmpty()) {
                launchMode = PerformanceConstants.LAUNCH_MODE_SELF;
            } else {
                ActivityManager.AppTask appTask = appTasks.get(0);
                if (appTask.getTaskInfo() != null) {
                    String action = appTask.getTaskInfo().baseIntent.getAction();
                    PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize " + "action " + action);
                    if (Objects.equals(action, Intent.ACTION_MAIN)) {
                        launchMode = PerformanceConstants.LAUNCH_MODE_LAUNCH;
                    } else {
                        launchMode = PerformanceConstants.LAUNCH_MODE_PULL;
                    }
                }
            }
        } catch (Exception e) {
            PerfLogger.getInstance().logError("runtime-page ", "SafetyMode initialize " + "boosterMode error " + e.getMessage());
        }
        // These puts run even after a caught exception, so the launch-mode keys are always
        // present; IMPORTANCE is always -1 here.
        LaunchStats.params.put(PerformanceConstants.IMPORTANCE, -1);
        LaunchStats.params.put(PerformanceConstants.LAUNCH_MODE, launchMode);
        LaunchStats.params.put(PerformanceConstants.LAUNCH_MODE_NAME, PerformanceConstants.getLaunchModeName(launchMode));
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize " + "启动模式 " + PerformanceConstants.getLaunchModeName(launchMode));
    }

    /**
     * Defaults apply when a key is absent, for example on the first run or when the previous run's
     * push never happened.
     */
    private void loadConfig() {
        pageSpeedEnable = ConfigStore.getInstance(appContext).getBoolean(ConfigStore.PAGE_SPEED_ENABLE_KEY, false);
        launchSpeedEnable = ConfigStore.getInstance(appContext).getBoolean(ConfigStore.LAUNCH_SPEED_ENABLE_KEY, false);
        netConfig = ConfigStore.getInstance(appContext).getString(ConfigStore.NET_CONFIG_KEY, "");
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize " + "pageSpeedEnable " + pageSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize " + "launchSpeedEnable " + launchSpeedEnable);
        PerfLogger.getInstance().log("runtime-page ", "SafetyMode initialize " + "netConfig " + netConfig);
        resolveLaunchMode();
    }

    /**
     * A null or empty net config removes the key rather than storing it, so the next loadConfig
     * reads "" for it.
     */
    private void pushConfigToStore() {
        ConfigStore.getInstance(appContext).putBoolean(ConfigStore.PAGE_SPEED_ENABLE_KEY, ApolloConfig.isPageSpeedEnable());
        ConfigStore.getInstance(appContext).putBoolean(ConfigStore.LAUNCH_SPEED_ENABLE_KEY, ApolloConfig.isLaunchSpeedEnable());
        ConfigStore.getInstance(appContext).putString(ConfigStore.NET_CONFIG_KEY, ApolloConfig.getNetConfig());
    }

    private void clearStore() {
        // Removes every key in the preferences file, not only the three this class writes.
        ConfigStore.getInstance(appContext).clear();
    }
}
