package com.didichuxing.afanty.common;

import java.util.HashMap;
import java.util.Map;

public class GlobalConfig {
    /**
     * Null until the host app sets one through FeedbackConfig.setLanguageProvider.
     */
    public static LanguageProvider languageProvider;

    public final static String LANG_EN_US = "en-US";
    public final static String LANG_ZH_CN = "zh-CN";
    public final static String LANG_ZH_TW = "zh-TW";
    public final static String LANG_ZH_HK = "zh-HK";
    public final static String LANG_PORTUGAL = "portugal";

    public interface LanguageProvider {
        String getLanguage();
    }

    private static Map<String, Object> extras = new HashMap<>();
    /**
     * Always clears first, so a null or empty map wipes previously set extras rather than keeping
     * them; the map getExtras returned is already in place and is kept.
     */
    public static void setExtras(Map<String, Object> extraInfo)
    {
        if (extraInfo == extras) {
            return;
        }
        extras.clear();
        if (extraInfo == null || extraInfo.isEmpty()) {
            return;
        }
        extras.putAll(extraInfo);
    }
    /**
     * Returns the live shared map, not a copy; callers' edits change global state.
     */
    public static Map<String, Object> getExtras() {return extras;}
}
