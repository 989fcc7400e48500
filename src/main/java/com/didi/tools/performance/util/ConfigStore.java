/*
 * Wraps the private "performance" SharedPreferences file in a lazily created process-wide
 * instance. Every put goes through one shared Editor and is committed synchronously before
 * returning. SafetyModeInitializer uses it to carry feature flags from one run to the next.
 */
package com.didi.tools.performance.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * sp存储封装工具类
 */
public class ConfigStore {

    public static final String PREFS_NAME = "performance";
    public static final String PAGE_SPEED_ENABLE_KEY = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE_KEY = "launch_speed_enable";
    public static final String NET_CONFIG_KEY = "net_config";

    private SharedPreferences preferences;
    /**
     * One Editor is reused for all writes; each commit applies whatever changes are pending on it.
     */
    private SharedPreferences.Editor editor;
    private Context appContext;
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully built instance
     * to other threads.
     */
    private volatile static ConfigStore instance;

    private ConfigStore(Context context) {
        appContext = context;
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the Context from the first call is kept; contexts passed on later calls are ignored.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // Null or empty values remove the key, so getString then yields its default: after
        // putString(NET_CONFIG_KEY, ""), getString(NET_CONFIG_KEY, "x") returns "x".
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        commitEdits();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commitEdits();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        commitEdits();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        commitEdits();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        editor.clear();
        commitEdits();
    }

    private void commitEdits() {
        // Blocks the caller until the change is written to disk; the boolean result is ignored.
        editor.commit();
    }
}
