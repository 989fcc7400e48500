/*
 * Stores general self-driving map settings in the app-private SharedPreferences file
 * "map_setting_selfdriving": the traffic layer, the current city, the last map position and
 * per-prefix voice-assist guide state. HotActivityPrefs opens the same file with the same key
 * names for the city, traffic and voice-assist values, so a value set through either class is read
 * by the other. A lazily built singleton keeps one SharedPreferences and one Editor. Setters put a
 * value and apply it immediately, while getters fall back to fixed defaults. release() drops the
 * handles and the singleton.
 */
package com.didi.nav.driving.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

/**
 * 地图通用配置文件
 */

public class MapSettingPrefs {

    private static final String PREFS_NAME = "map_setting_selfdriving";
    private static final String CURRENT_CITY_ID_KEY = "CURRENT_CITY_ID";
    private static final String CURRENT_CITY_NAME_KEY = "CURRENT_CITY_NAME";
    private static final String OPEN_TRAFFIC_ROAD_KEY = "OPEN_TRAFFIC_ROAD";
    private static final String LAST_LATITUDE_KEY = "LAST_LATITUDE";
    private static final String LAST_LONGITUDE_KEY = "LAST_LONGITUDE";
    private static final String IS_USED_VOICEASSIST_SUFFIX = "_IS_USED_VOICEASSIST";
    private static final String SHOWED_GUIDE_TIMES_SUFFIX = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    private static final String LAST_SHOW_GUIDE_TIME_SUFFIX = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    private static final String LAST_SHOW_TIPS_TIME_SUFFIX = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";

    /**
     * Prepended to the voice-assist suffixes; it should be set before those accessors are used,
     * since a null prefix concatenates as the text "null".
     */
    private String keyPrefix;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static MapSettingPrefs instance = null;

    private MapSettingPrefs(Context context) {
        // The application context keeps the singleton from retaining the caller's Activity or
        // Service.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static MapSettingPrefs getInstance(Context context) {
        // Double-checked: the locked second test stops two threads that both saw null from each
        // creating an instance; the context is used only on that first call.
        if (instance == null) {
            synchronized (MapSettingPrefs.class) {
                if (instance == null) {
                    instance = new MapSettingPrefs(context);
                }
            }
        }

        return instance;
    }

    public void setKeyPrefix(String prefix) {
        keyPrefix = prefix;
    }

    public boolean isOpenTrafficRoad() {
        boolean isOpenTrafficRoad = true;
        if (prefs != null) {
            isOpenTrafficRoad = prefs.getBoolean(OPEN_TRAFFIC_ROAD_KEY, true);
        }
        return isOpenTrafficRoad;
    }

    public void setOpenTrafficRoad(boolean isOpenTrafficRoad) {
        if (editor != null) {
            editor.putBoolean(OPEN_TRAFFIC_ROAD_KEY, isOpenTrafficRoad);
            commit();
        }
    }

    /**
     * The position is kept as two decimal strings, and null is returned unless both are present,
     * e.g. "30.5" and "120.25" give LatLng(30.5, 120.25).
     */
    public LatLng getLastLatLng() {
        LatLng latlng = null;
        if (prefs != null) {
            String lat = prefs.getString(LAST_LATITUDE_KEY, "");
            String lng = prefs.getString(LAST_LONGITUDE_KEY, "");
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                // Parses the text that setLastLatLng wrote with String.valueOf, which turns back
                // into the same double.
                double latitude = Double.valueOf(lat);
                double longitude = Double.valueOf(lng);
                latlng = new LatLng(latitude, longitude);
            }
        }
        return latlng;
    }

    /**
     * A null argument leaves the stored position unchanged.
     */
    public void setLastLatLng(LatLng latlng) {
        if (latlng == null) {
            return;
        }
        // Both coordinates are put before a single apply, so they are written together.
        if (prefs != null) {
            editor.putString(LAST_LATITUDE_KEY, String.valueOf(latlng.latitude));
            editor.putString(LAST_LONGITUDE_KEY, String.valueOf(latlng.longitude));
            commit();
        }
    }

    public String getCurrentCityId() {
        String cityId = "";
        if (prefs != null) {
            cityId = prefs.getString(CURRENT_CITY_ID_KEY, "");
        }
        return cityId;
    }

    public void setCurrentCityId(String cityId) {
        if (editor != null) {
            editor.putString(CURRENT_CITY_ID_KEY, cityId);
            commit();
        }
    }

    public String getCurrentCityName() {
        String cityName = "";
        if (prefs != null) {
            cityName = prefs.getString(CURRENT_CITY_NAME_KEY, "");
        }
        return cityName;
    }

    public void setCurrentCityName(String cityName) {
        if (editor != null) {
            editor.putString(CURRENT_CITY_NAME_KEY, cityName);
            commit();
        }
    }

    public void setUsedVoiceAssist(boolean isUsed) {
        if (editor != null) {
            editor.putBoolean(keyPrefix + IS_USED_VOICEASSIST_SUFFIX, isUsed);
            commit();
        }
    }

    public boolean isUsedVoiceAssist() {
        boolean isUsed = false;
        if (prefs != null) {
            // Defaults to false when this prefix has no stored flag or the instance was released.
            isUsed = prefs.getBoolean(keyPrefix + IS_USED_VOICEASSIST_SUFFIX, false);
        }
        return isUsed;
    }

    public void setShowedGuideTimes(int times) {
        if (editor != null) {
            editor.putInt(keyPrefix + SHOWED_GUIDE_TIMES_SUFFIX, times);
            commit();
        }
    }

    public int getShowedGuideTimes() {
        int showedTimes = 0;
        if (prefs != null) {
            showedTimes = prefs.getInt(keyPrefix + SHOWED_GUIDE_TIMES_SUFFIX, 0);
        }
        return showedTimes;
    }

    public void setLastShowGuideTime(long millis) {
        if (editor != null) {
            editor.putLong(keyPrefix + LAST_SHOW_GUIDE_TIME_SUFFIX, millis);
            commit();
        }
    }

    public long getLastShowGuideTime() {
        long time = 0;
        if (prefs != null) {
            time = prefs.getLong(keyPrefix + LAST_SHOW_GUIDE_TIME_SUFFIX, 0L);
        }
        return time;
    }

    public void setLastShowTipsTime(long millis) {
        if (editor != null) {
            editor.putLong(keyPrefix + LAST_SHOW_TIPS_TIME_SUFFIX, millis);
            commit();
        }
    }

    public long getLastShowTipsTime() {
        long time = 0;
        if (prefs != null) {
            time = prefs.getLong(keyPrefix + LAST_SHOW_TIPS_TIME_SUFFIX, 0L);
        }
        return time;
    }

    /**
     * Applies pending edits, then nulls the handles so later calls fall back to defaults or do
     * nothing, and clears the singleton so getInstance builds a new one.
     */
    public void release() {
        commit();
        editor = null;
        prefs = null;
        instance = null;
    }

    /**
     * apply() changes the in-memory values at once and persists them asynchronously, so getters
     * see new values immediately.
     */
    private void commit() {
        if (editor != null) {
            editor.apply();
        }
    }
}
