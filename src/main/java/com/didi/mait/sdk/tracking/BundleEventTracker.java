/*
 * Records SDK events (init, local install, remote install, load, relaunch) by building one
 * parameter map per event. It hands the same map first to BundleEvent.dispatch, keyed by appId,
 * and then to OmegaSDK.trackEvent under the same event name. Config objects are recorded as their
 * String.valueOf text, and timing values come in from the caller as timeCost rather than being
 * measured here.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class BundleEventTracker {

    /**
     * The shared event names match those in BundleEventReporter; EVENT_RELAUNCH has no counterpart
     * there.
     */
    public static final String SDK_NAME = "tech_mait_sdk";
    public static final String EVENT_INIT = SDK_NAME + "_init";
    public static final String EVENT_LOAD = SDK_NAME + "_load";
    public static final String LOCAL_INSTALL_EVENT = SDK_NAME + "_local_install";
    public static final String EVENT_REMOTE_INSTALL = SDK_NAME + "_remote_install";
    public static final String EVENT_RELAUNCH = SDK_NAME + "_relaunch";

    public static final String KEY_ENV = "env";
    public static final String KEY_URL = "url";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_IS_MANDATORY = "is_mandatory";
    public static final String KEY_TIME_COST = "time_cost";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    /**
     * SDK初始化事件
     *
     * @param appId          appId
     * @param appVersion     appVersion
     * @param isLastAppCrash 上次是否异常
     */
    public static void trackInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        // The same map instance goes to both sinks, so anything BundleEvent.dispatch adds to or
        // removes from it would also reach OmegaSDK.
        BundleEvent.dispatch(appId, EVENT_INIT, params);
        OmegaSDK.trackEvent(EVENT_INIT, params);
    }

    /**
     * 本地安装bundle事件
     *
     * @param appId          appId
     * @param assetsDir      assetsDir
     * @param isLastAppCrash 上次是否异常
     * @param oldConfig      旧config
     * @param curConfig      当前config，为空时使用旧config
     * @param errorCode      错误码
     * @param timeCost       耗时
     */
    public static void trackLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig curConfig, int errorCode, long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_ASSETS_DIR, assetsDir);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        params.put(KEY_ERROR_CODE, errorCode);
        // String.valueOf turns a null config into the text "null" instead of throwing, so the key
        // is always present.
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        // With both configs null, this records "null" for the current config as well.
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig == null ? oldConfig : curConfig));
        params.put(KEY_TIME_COST, timeCost);
        BundleEvent.dispatch(appId, LOCAL_INSTALL_EVENT, params);
        OmegaSDK.trackEvent(LOCAL_INSTALL_EVENT, params);
    }

    /**
     * 远程(更新)安装bundle事件
     *
     * @param appId      appId
     * @param appVersion appVersion
     * @param oldConfig  旧config
     * @param curConfig  当前config，为空时使用旧config
     * @param env        环境
     * @param errorCode  错误码
     * @param timeCost   耗时
     */
    public static void trackRemoteInstall(final String appId, final String appVersion, BundleConfig oldConfig, BundleConfig curConfig, final int env, int errorCode, final long timeCost) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_APP_VERSION, appVersion);
        // env is recorded as the int passed in, and error_code is stored as given, without
        // mapping.
        params.put(KEY_ENV, env);
        params.put(KEY_ERROR_CODE, errorCode);
        params.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        params.put(KEY_CUR_CONFIG, String.valueOf(curConfig == null ? oldConfig : curConfig));
        // A null current config records is_mandatory as false, even when the old config exists.
        params.put(KEY_IS_MANDATORY, curConfig != null ? curConfig.isMandatory : false);
        params.put(KEY_TIME_COST, timeCost);
        BundleEvent.dispatch(appId, EVENT_REMOTE_INSTALL, params);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, params);
    }

    /**
     * 加载bundle(.js文件)事件
     *
     * @param appId          appId
     * @param url            .js文件路径
     * @param isLastAppCrash 上次是否异常
     * @param isSucceed      是否成功
     * @param timeCost       耗时
     */
    public static void trackLoad(final String appId, final String url, boolean isLastAppCrash, final boolean isSucceed, final long timeCost) {
        // A null or empty url skips the event entirely: nothing reaches BundleEvent or OmegaSDK.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        params.put(KEY_URL, url);
        params.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        // Success and duration are supplied by the caller; this method does not time the load
        // itself.
        params.put(KEY_IS_SUCCEED, isSucceed);
        params.put(KEY_TIME_COST, timeCost);
        BundleEvent.dispatch(appId, EVENT_LOAD, params);
        OmegaSDK.trackEvent(EVENT_LOAD, params);
    }

    /**
     * relaunch事件
     *
     * @param appId appId
     */
    public static void trackRelaunch(final String appId) {
        // Carries only the app id; the event name alone marks the relaunch.
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_APP_ID, appId);
        BundleEvent.dispatch(appId, EVENT_RELAUNCH, params);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, params);
    }
}
