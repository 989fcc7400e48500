/*
 * Builds the addresses the SDK fetches from: fixed host, upload-URL and packages-dir constants,
 * and config file URLs formed by filling appId and an optional env suffix into one of three file
 * name formats chosen by mode.
 */
package com.didi.mait.sdk.common;

import android.text.TextUtils;

public class ConfigUrls {
    public static final String STAR_HOST = "https://portal.example";
    public static final String STAR_HOST_BACKUP = "https://portal.example";
    public static final String PUBLIC_URLS_URL = STAR_HOST + "/upload/getPublicUrls.node";
    public static final String PUBLIC_URLS_URL_BACKUP = STAR_HOST_BACKUP + "/upload/getPublicUrls.node";

    public static final String CONFIG_BASE_URL = "https://cdn.example/mait/config/";
    public static final String CONFIG_BASE_URL_BACKUP = "https://cdn.example/mait/config/";

    public static final String SUCCESS_SUFFIX = ".SUCCESS";
    public static final String SDK_PREFIX = "mait";
    public static final String SDK_PREFIX_BACKUP = "mait";
    public static final String CONFIG_FILE_NAME = "config.json";


    public static final String CONFIG_NAME_FORMAT = SDK_PREFIX + "_%s_android%s" + ".json";
    public static final String PREVIEW_CONFIG_NAME_FORMAT = SDK_PREFIX + "_%s" + "_preview.json";
    public static final String STABLE_CONFIG_NAME_FORMAT = SDK_PREFIX + "_%s_android%s" + "_stable.json";
    public static final String PACKAGES_DIR = "packages";
    public static final String PACKAGES_DIR_BACKUP = "packages";

    public static final String MODE_PREVIEW = "preview";
    public static final String MODE_NORMAL = "normal";
    public static final String MODE_LAZY = "lazy";

    /**
     * Returns STAR_HOST for every mode; the mode argument is not read.
     */
    public static String starHost(int mode) {
        return STAR_HOST;
    }

    public static String publicUrlsUrl(int mode) {
        return PUBLIC_URLS_URL;
    }

    public static String packagesDir(int mode) {
        return PACKAGES_DIR;
    }

    /**
     * 根据mode构建配置文件请求地址
     * @param appId   app id
     * @param env     环境标识，非空时以"_env"拼接到文件名中
     * @param mode    配置文件模式：2为stable，3为preview，其他为普通配置
     * @param channel 未使用
     * @return config.json文件地址
     */
    public static String buildConfigUrl(String appId, String env, int mode, int channel) {
        String configUrl;
        // Adding the underscore here keeps an empty or null env from leaving a dangling separator:
        // env "test" becomes "_test", while "" or null becomes "", so the name reads
        // mait_<appId>_android.json.
        env = !TextUtils.isEmpty(env) ? "_" + env : "";
        switch (mode) {
            case 3:
                // Preview names take only appId, so env is dropped: appId "42" gives
                // CONFIG_BASE_URL + "mait_42_preview.json".
                configUrl = CONFIG_BASE_URL + PREVIEW_CONFIG_NAME_FORMAT;
                configUrl = String.format(configUrl, appId);
                break;
            case 2:
                // Stable example: appId "42" with env "test" yields CONFIG_BASE_URL +
                // "mait_42_android_test_stable.json".
                configUrl = CONFIG_BASE_URL + STABLE_CONFIG_NAME_FORMAT;
                configUrl = String.format(configUrl, appId, env);
                break;
            default:
                // Any mode other than 2 or 3, including 0 or negatives, lands here; appId "42"
                // with env "test" yields "mait_42_android_test.json".
                configUrl = CONFIG_BASE_URL + CONFIG_NAME_FORMAT;
                configUrl = String.format(configUrl, appId, env);
                break;

        }

        return configUrl;
    }
}
