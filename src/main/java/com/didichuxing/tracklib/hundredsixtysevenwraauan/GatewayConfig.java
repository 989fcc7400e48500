/*
 * Keeps process-wide gateway settings in static fields: an app key and secret from an
 * ITrackerContext, and a gateway URL and headers from an IEnvContext. The two configure overloads
 * are the only writers, through private setters that ignore null input, so a missing value keeps
 * the previous one. Until configured, the key and secret are empty strings, the URL is
 * DEFAULT_GATEWAY_URL and the headers are null.
 */
package com.didichuxing.tracklib.hundredsixtysevenwraauan;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    private static String appKey = "";
    private static String appSecret = "";
    private static Map<String, String> kopHeaders;
    public static final String DEFAULT_GATEWAY_URL = "https://gateway.example:443/gateway?";
    public static final String KOP_GATEWAY_URL = "https://kop.example:443/kop_osim/gateway?";
    private static String gatewayUrl = DEFAULT_GATEWAY_URL;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    /**
     * A null or empty URL is ignored, while the key and secret setters do accept empty strings.
     */
    private static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    /**
     * Returns the stored map itself, not a copy, and null until headers are set.
     */
    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> kopHeaders){
        // Copies the map so later edits by the caller don't change the stored headers. A null map
        // is ignored, as in the other setters.
        if (kopHeaders != null) {
            GatewayConfig.kopHeaders = new HashMap<>(kopHeaders);
        }
    }

    public static void configure(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            setAppKey(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    /**
     * Touches only the URL and headers, so it can run before or after the ITrackerContext
     * overload.
     */
    public static void configure(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }
}
