/*
 * Logs the SDK version and app type from AssistantConfig under the V_INFO tag.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.Logger;

public class VersionLogger {

    public static void logVersion() {
        Logger.getInstance().info("V_INFO",
                "v1:" + AssistantConfig.SDK_VERSION + " build_app_type:" + AssistantConfig.APP_TYPE);
    }
}
