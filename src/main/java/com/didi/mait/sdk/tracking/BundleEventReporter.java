/*
 * Sends SDK lifecycle events (init, local and remote install, remote download, current config,
 * load, module install, download and cancel) as JSON POST requests to a stat endpoint. Each report
 * method gathers its fields into an attrs map, serializes it to a JSON string with Gson, and nests
 * that string under "attrs" in a common map holding package name, user agent, OS type and event
 * name. send then serializes the common map again, adds the stat headers and enqueues the call on
 * a shared OkHttpClient without waiting. Each report method passes its env argument on as the
 * mode, and none of the helpers here reads it.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.util.LogUtil;
import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Bundle事件上报
 */
public class BundleEventReporter {

    public static final String STAT_HOST = "https://portal.example";
    public static final String STAT_HOST_BACKUP = "https://portal.example";
    public static final String TRACKER_NAME = "mait_tracker";
    public static final String TRACKER_NAME_BACKUP = "mait_tracker";

    /**
     * Shared prefix for every event name below, giving values such as tech_mait_sdk_init.
     */
    private static final String SDK_NAME = "tech_mait_sdk";
    private static final String EVENT_INIT = SDK_NAME + "_init";
    private static final String EVENT_LOAD = SDK_NAME + "_load";
    private static final String EVENT_MODULE_DOWNLOAD = SDK_NAME + "_module_download";
    private static final String EVENT_REMOTE_DOWNLOAD = SDK_NAME + "_remote_download";
    private static final String EVENT_REMOTE_INSTALL = SDK_NAME + "_remote_install";
    private static final String EVENT_CUR_CONFIG = SDK_NAME + "_cur_config";
    private static final String LOCAL_INSTALL_EVENT = SDK_NAME + "_local_install";

    private static final String EVENT_MODULE_INSTALL = SDK_NAME + "_module_install";
    private static final String EVENT_MODULE_CANCEL_INSTALL = SDK_NAME + "_module_cancel_install";

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";
    private static final String KEY_MODULES = "modules";
    private static final String KEY_STATUS = "status";
    private static final String KEY_URL = "url";

    /**
     * Short keys used in the outer request map; the longer keys above go into the nested attrs
     * map, except KEY_URL, which reportLoad puts in the outer map.
     */
    private static final String KEY_EVENT = "e";
    private static final String KEY_PACKAGE_NAME = "pn";
    private static final String KEY_OS_TYPE = "ot";
    private static final String KEY_USER_AGENT = "ua";

    private static final String KEY_ATTRS = "attrs";

    /**
     * Status values used where a report reduces an outcome to pass or fail; other reports send
     * their raw error code instead.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILURE = -1;

    /**
     * A new Gson is made per call; any serialization exception is swallowed and "" is returned, so
     * a report may go out with an empty attrs value.
     */
    private static String toJson(Object object) {
        try {
            return new Gson().toJson(object);
        } catch (Exception e) {
            // 序列化失败时返回空串
        }
        return "";
    }

    /**
     * The type argument is passed to statHost, which ignores it.
     */
    private static Map<String, String> buildHeaders(int type) {
        // The referer header carries the stat host, and the body is always declared as JSON.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", statHost(type));
        return headers;
    }

    /**
     * Builds the outer map that every report sends; callers add attrs, and for load also url,
     * before sending.
     */
    private static Map<String, Object> buildCommonParams(String event, int env) {
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put(KEY_PACKAGE_NAME, trackerName(env));
        commonParams.put(KEY_USER_AGENT, Mait.userAgent);
        commonParams.put(KEY_OS_TYPE, "android");
        commonParams.put(KEY_EVENT, event);
        return commonParams;
    }

    /**
     * The stat URL: GOLDEN_STAT_URL's path on the server of the app's server setting.
     */
    private static String goldenStatUrl(int mode) {
        // The mode argument is not read; the result depends only on GOLDEN_STAT_URL and what
        // RequestEnvService returns for it.
        return RequestEnvService.getInstance().onServer(GOLDEN_STAT_URL);
    }

    /**
     * One client serves all reports, so connections and threads are reused across events; it is
     * created when the class is loaded.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Sends a report: its common params as a JSON POST, with the stat headers, to the stat URL.
     */
    private static void send(Map<String, Object> commonParams, int mode) {
        // The body is the UTF-8 bytes of the common map as JSON, created without a media type, so
        // the Content-Type header added below declares it.
        Request.Builder request = new Request.Builder().url(goldenStatUrl(mode))
                .post(RequestBody.create(toJson(commonParams).getBytes(StandardCharsets.UTF_8)));
        // header() replaces any earlier value with the same name, so each header appears once.
        for (Map.Entry<String, String> header : buildHeaders(mode).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads, so report
        // methods do not block on the network, and network failures are only logged.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.log("BundleEventReporter", "stat report failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read; closing the response releases its connection back to the
                // client.
                response.close();
            }
        });
    }

    private static String statHost(int mode) {
        return STAT_HOST;
    }

    private static String trackerName(int mode) {
        return TRACKER_NAME;
    }

    /**
     * Both parts are compile-time constants, so this value is ready even though it is declared
     * after the methods that use it.
     */
    private static final String GOLDEN_STAT_URL = STAT_HOST + "/golden/stat";
    private static final String GOLDEN_STAT_URL_BACKUP = STAT_HOST_BACKUP + "/golden/stat";

    /**
     * Joins modules as id:version pairs separated by commas: modules (1, "1.0") and (2, "2.1")
     * give "1:1.0,2:2.1"; a null config, a null list or an empty list gives "".
     */
    public static String modulesToString(BundleConfig bundleConfig) {
        String result = "";
        if (bundleConfig != null && bundleConfig.modules != null) {
            for (BundleConfig.Module module : bundleConfig.modules) {
                result += String.valueOf(module.id) + ":" + module.version + ",";
            }
        }

        if (!TextUtils.isEmpty(result)) {
            // Drops the trailing comma left by the loop; it is skipped when the result is empty,
            // so substring is never given -1.
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * mait_init事件
     */
    public static void reportInit(String appId, String nativeVersion, int mode, int env) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        // attrs becomes a JSON string here, so the request body carries it as a quoted string
        // inside the outer JSON rather than as a nested object.
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_INIT, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_local_install事件
     */
    public static void reportLocalInstall(String appId, String nativeVersion, BundleConfig oldBundleConfig, BundleConfig curBundleConfig, int errorCode, int mode, int env) {
        // Error codes -100 and -101 produce no local install report.
        if (errorCode == -100 || errorCode == -101) {
            return;
        }
        // The current config is preferred for the static version; with both configs null the
        // version is sent as "".
        BundleConfig bundleConfig = curBundleConfig != null ? curBundleConfig : oldBundleConfig;
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_STATUS, errorCode);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(LOCAL_INSTALL_EVENT, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_remote_download事件
     */
    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig bundleConfig, int errorCode, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        String modules = modulesToString(bundleConfig);
        // Status is 0 when bundleConfig is non-null and -1 otherwise; errorCode is not sent.
        int status = bundleConfig != null ? STATUS_SUCCESS : STATUS_FAILURE;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULES, modules);
        attrs.put(KEY_STATUS, status);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_REMOTE_DOWNLOAD, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_remote_install事件
     */
    public static void reportRemoteInstall(String appId, String nativeVersion, BundleConfig oldBundleConfig, BundleConfig curBundleConfig, int errorCode, int mode, int env) {
        // Error code -121 produces no remote install report.
        if (errorCode == -121) {
            return;
        }
        BundleConfig bundleConfig = curBundleConfig != null ? curBundleConfig : oldBundleConfig;
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        String modules = modulesToString(bundleConfig);
        // Unlike the download report, the raw error code is sent as the status.
        int status = errorCode;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULES, modules);
        attrs.put(KEY_STATUS, status);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_REMOTE_INSTALL, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_cur_config事件
     */
    public static void reportCurConfig(String appId, String nativeVersion, BundleConfig curBundleConfig, int mode, int env) {
        // Only app id, native version and the current config's version are sent; a null config
        // sends "".
        String staticVersion = curBundleConfig != null ? curBundleConfig.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_CUR_CONFIG, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_load事件，status由module是否存在决定
     */
    public static void reportLoad(String appId, String nativeVersion, BundleConfig bundleConfig, String url, BundleConfig.Module module, int status, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        // A null module is reported as id 0 with an empty version.
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        // The status argument is replaced: 0 when module is non-null and -1 otherwise, so a failed
        // lookup reports -1 whatever the caller passed.
        status = module != null ? STATUS_SUCCESS : STATUS_FAILURE;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        attrs.put(KEY_STATUS, status);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_LOAD, env);
        // The URL goes in the outer map next to the event name, not inside attrs.
        commonParams.put(KEY_URL, url);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_module_install事件
     */
    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int errorCode, int mode, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        // The caller's error code is sent unchanged as the status.
        attrs.put(KEY_STATUS, errorCode);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_MODULE_INSTALL, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_module_download事件
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean success, int mode, int env) {
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        // The success flag maps to 0 or -1; staticVersion is used as passed, since there is no
        // config here to read it from.
        int status = success ? STATUS_SUCCESS : STATUS_FAILURE;
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        attrs.put(KEY_STATUS, status);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_MODULE_DOWNLOAD, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }

    /**
     * mait_module_cancel_install事件
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion, BundleConfig bundleConfig, BundleConfig.Module module, int mode, int env) {
        String staticVersion = bundleConfig != null ? bundleConfig.version : "";
        long moduleId = module != null ? module.id : 0;
        String moduleVersion = module != null ? module.version : "";
        // This report carries no status key; only the identifying fields are sent.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);
        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(MODULE_ID, moduleId);
        attrs.put(KEY_MODULE_VERSION, moduleVersion);
        String attrsJson = toJson(attrs);
        Map<String, Object> commonParams = buildCommonParams(EVENT_MODULE_CANCEL_INSTALL, env);
        commonParams.put(KEY_ATTRS, attrsJson);
        send(commonParams, env);
    }
}
