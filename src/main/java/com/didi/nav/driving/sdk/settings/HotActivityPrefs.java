/*
 * Keeps self-driving settings in the app-private SharedPreferences file "map_setting_selfdriving",
 * the same file that MapSettingPrefs opens. Because the city, traffic and voice-assist values also
 * use the same key names, each class sees the other's values. A lazily created singleton holds one
 * SharedPreferences and one Editor: each setter puts a value and applies it at once, and each
 * getter reads with a fixed default. Voice-assist keys are namespaced by keyPrefix, and
 * hot-activity keys by the current city id from SdkParams. After release(), getters on the old
 * instance return their defaults and setters do nothing.
 */
package com.didi.nav.driving.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.nav.driving.sdk.params.SdkParams;

/**
 * 热点配置文件
 * 另存取热点活动的参与时间、展示时间与展示次数
 */

public class HotActivityPrefs {

    /**
     * Must stay equal to the name in MapSettingPrefs; a different name would split the values the
     * two classes share.
     */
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
     * Suffixes for per-city hot-activity records; the city id is placed in front of them with no
     * separator.
     */
    private static final String LAST_JOIN_KEY = "old_self_driving_hotactivity_last_join";
    private static final String LAST_SHOW_KEY = "old_self_driving_hotactivity_last_show";
    private static final String SHOW_TIMES_KEY = "old_self_driving_hotactivity_show_times";

    /**
     * Prepended to the voice-assist suffixes, so setKeyPrefix should run before those accessors; a
     * null prefix concatenates as the text "null".
     */
    private String keyPrefix;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Created by the first getInstance and cleared by release, after which the next getInstance
     * builds a new one.
     */
    private static HotActivityPrefs instance = null;

    private HotActivityPrefs(Context context) {
        // The application context keeps the singleton from holding on to the Activity or Service
        // that was passed in.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // One Editor is kept and reused by every setter, and every write is applied through
        // commit().
        editor = prefs.edit();
    }

    public static HotActivityPrefs getInstance(Context context) {
        // Double-checked: the unlocked test skips locking once the instance exists, and the locked
        // test stops two threads that both saw null from each building one; the context is used
        // only on the creating call.
        if (instance == null) {
            synchronized (HotActivityPrefs.class) {
                if (instance == null) {
                    instance = new HotActivityPrefs(context);
                }
            }
        }

        return instance;
    }

    public void setKeyPrefix(String prefix) {
        keyPrefix = prefix;
    }

    public boolean isOpenTrafficRoad() {
        // The traffic layer counts as on both when nothing is stored and after release().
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
            // With prefix "a" the key is "a_IS_USED_VOICEASSIST", so each prefix keeps its own
            // flag, count and times.
            editor.putBoolean(keyPrefix + IS_USED_VOICEASSIST_SUFFIX, isUsed);
            commit();
        }
    }

    public boolean isUsedVoiceAssist() {
        boolean isUsed = false;
        if (prefs != null) {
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

    //热点活动相关，按当前城市ID区分
    public void setLastJoinTime(final long time) {
        if (editor != null) {
            // The key is the city id followed by the suffix, e.g. city id 1 gives
            // "1old_self_driving_hotactivity_last_join"; changing the city in SdkParams changes
            // which record is read and written.
            editor.putLong(SdkParams.getInstance().getCity().getCityId() + LAST_JOIN_KEY, time);
            commit();
        }
    }

    public long getLastJoinTime() {
        long time = 0;
        if (prefs != null) {
            // Returns 0 when the current city has no join time stored.
            time = prefs.getLong(SdkParams.getInstance().getCity().getCityId() + LAST_JOIN_KEY, 0L);
        }
        return time;
    }

    public void setLastShowTime(final long millis) {
        if (editor != null) {
            editor.putLong(SdkParams.getInstance().getCity().getCityId() + LAST_SHOW_KEY, millis);
            commit();
        }
    }

    public long getLastShowTime() {
        long time = 0;
        if (prefs != null) {
            time = prefs.getLong(SdkParams.getInstance().getCity().getCityId() + LAST_SHOW_KEY, 0L);
        }
        return time;
    }

    public void setShowTimes(int times) {
        if (editor != null) {
            // The count is stored exactly as given, not added to the stored count.
            editor.putInt(SdkParams.getInstance().getCity().getCityId() + SHOW_TIMES_KEY, times);
            commit();
        }
    }

    public int getShowTimes() {
        int times = 0;
        if (prefs != null) {
            times = prefs.getInt(SdkParams.getInstance().getCity().getCityId() + SHOW_TIMES_KEY, 0);
        }
        return times;
    }

    /**
     * Applies pending edits and then drops the handles and the singleton; a reference kept from
     * before still works, but only as defaults and setters that do nothing.
     */
    public void release() {
        commit();
        editor = null;
        prefs = null;
        instance = null;
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getter sees the new value straight away.
     */
    private void commit() {
        if (editor != null) {
            editor.apply();
        }
    }
}
