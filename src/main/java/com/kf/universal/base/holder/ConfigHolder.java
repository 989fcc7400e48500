/*
 * Keeps one process-wide ConfigProvider in a static field; getInstance returns null until
 * setInstance has been called.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.bridge.api.ConfigProvider;

public class ConfigHolder {
    private static ConfigProvider instance;

    public static ConfigProvider getInstance() {
        return instance;
    }

    public static void setInstance(ConfigProvider instance) {
        ConfigHolder.instance = instance;
    }
}
