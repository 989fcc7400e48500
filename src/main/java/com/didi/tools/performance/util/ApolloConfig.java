/*
 * Reads three settings from the "app_speed_monitor" experiment of the Apollo SDK. Each method
 * fetches the experiment anew, logs the value and returns it. When the experiment is not enabled
 * they return false or an empty string.
 */
package com.didi.tools.performance.util;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Experiment;
import com.didi.tools.performance.scheme.logging.PerfLogger;

/**
 * Apollo配置
 */
public class ApolloConfig {
    public static String getNetConfig() {
        Experiment experiment = ApolloSdk.getExperiment("app_speed_monitor", false);
        String netConfig = "";
        if (experiment.isEnable()) {
            // Without a "page_config" parameter the result stays "".
            netConfig = experiment.getParameters().get("page_config", "");
        }
        PerfLogger.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);

        return netConfig;
    }

    public static boolean isPageSpeedEnable() {
        Experiment experiment = ApolloSdk.getExperiment("app_speed_monitor", false);
        boolean config = false;
        if (experiment.isEnable()) {
            String enable = experiment.getParameters().get("is_page_speed_enable", "0");
            // Only the exact string "1" counts as enabled, so "true" or "01" give false.
            config = enable.equals("1");
        }
        PerfLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + config);
        return config;
    }

    public static boolean isLaunchSpeedEnable() {
        Experiment experiment = ApolloSdk.getExperiment("app_speed_monitor", false);
        boolean config = false;
        if (experiment.isEnable()) {
            String enable = experiment.getParameters().get("is_launch_speed_enable", "0");
            // Uses the same exact "1" test on "is_launch_speed_enable".
            config = enable.equals("1");

        }

        PerfLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + config);

        return config;
    }
}
