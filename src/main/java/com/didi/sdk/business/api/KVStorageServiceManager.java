/*
 * Each getStorage call wraps the app context's private preferences file of that name in a new
 * Storage, and calls with the same name read and write the same file.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * Named key-value storages of the app, each kept in its own SharedPreferences file.
 */
public class KVStorageServiceManager {

    private static final KVStorageServiceManager INSTANCE = new KVStorageServiceManager();

    public static KVStorageServiceManager getInstance() {
        return INSTANCE;
    }

    public Storage getStorage(String name) {
        return new Storage(AppContextKt.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** One named storage. */
    public static class Storage {
        private final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // apply() updates memory at once and writes the file asynchronously, so a later
            // getBoolean sees the value even before it is on disk.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
