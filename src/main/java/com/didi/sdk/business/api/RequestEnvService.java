package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * Where the app's servers are. Every host is taken from one setting, the server URL, kept in the
 * "request_env" preferences under "server_url"; without it the servers are on this machine
 * ({@link #DEFAULT_SERVER_URL}). Tests point it at their MockWebServer with
 * {@link #setServerUrl(String)}. The push connection, no HTTP server, has its own setting there,
 * "push_host" ({@link #DEFAULT_PUSH_HOST} without it).
 */
public class RequestEnvService {

    /**
     * Used when the preference is missing. Like stored values, it has no trailing slash.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";
    static final String PREFS = "request_env";
    static final String KEY_SERVER_URL = "server_url";
    public static final String DEFAULT_PUSH_HOST = "127.0.0.1:8081";
    static final String KEY_PUSH_HOST = "push_host";

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    /**
     * Null until first read; volatile so a setServerUrl on one thread is seen by readers on
     * others.
     */
    private volatile String serverUrl;

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextKt.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The server URL without a trailing slash, e.g. "http://127.0.0.1:8080". */
    public String getServerUrl() {
        String url = serverUrl;
        if (url == null) {
            // The first read loads the preference; later reads use the field.
            url = prefs().getString(KEY_SERVER_URL, DEFAULT_SERVER_URL);
            serverUrl = url;
        }
        return url;
    }

    /** Points every host at {@code url} and keeps it as the setting. */
    public void setServerUrl(String url) {
        String u = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        // apply() writes in the background; the field set below gives readers the new value at
        // once.
        prefs().edit().putString(KEY_SERVER_URL, u).apply();
        serverUrl = u;
    }

    /** host[:port] of the server, the form host lists and URL matching use. */
    private String authority() {
        return Uri.parse(getServerUrl()).getEncodedAuthority();
    }

    public String getHost() {
        return getServerUrl();
    }

    public String getBaseUrl() {
        return getServerUrl() + "/";
    }

    public String getHostUrl() {
        return getServerUrl() + "/";
    }

    /** Base URL of the dispatch API. */
    public String getDispatchBaseUrl() {
        return getServerUrl() + "/";
    }

    /** Base URL of the driver API, v1. */
    public String getApiV1DriverUrl() {
        return getServerUrl() + "/biz-api/v1/driver/";
    }

    public String getHostOne() {
        // All five host getters give the same authority, since one server serves them all.
        return authority();
    }

    public String getHostTwo() {
        return authority();
    }

    public String getHostThree() {
        return authority();
    }

    public String getHostFour() {
        return authority();
    }

    public String getHostFive() {
        return authority();
    }

    /** The account of the HTTP DNS service; none is used when the servers are local. */
    public String getHttpDnsAccountId() {
        return "";
    }

    /** host:port of the push connection. */
    public String getPushHost() {
        // Read from preferences on every call, not cached like the server URL, so a changed
        // setting counts at once.
        return prefs().getString(KEY_PUSH_HOST, DEFAULT_PUSH_HOST);
    }

    public String getOmegaHost() {
        return getServerUrl();
    }

    public String getMasHost() {
        return getServerUrl();
    }

    /** The app's host and path provider; its urls are read under the same names. */
    private final p hostProvider = new com.peltelin.driver.app.hundredsixtysevenwgliqqcmu.HostConfig();

    /**
     * The provider's url keeps its path and query but is moved onto the server URL.
     */
    public String hundredsixtysevenwhwmdqctt() {
        return onServer(hostProvider.hundredsixtysevenwhwmdqctt());
    }

    /** A fixed url with its host replaced by the server URL; its path and query are kept. */
    public String onServer(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.contains("://") ? url : "https://" + url);
        // A url with no path gives the server URL plus any query; a fragment is always dropped.
        String path = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        return getServerUrl() + path + (query == null ? "" : "?" + query);
    }

    /** API paths whose requests the net log prints in full (1 to 8); none is set. */
    public String getApiPath1() {
        return null;
    }

    public String getApiPath2() {
        return null;
    }

    public String getApiPath3() {
        return null;
    }

    public String getApiPath4() {
        return null;
    }

    public String getApiPath5() {
        return null;
    }

    public String getApiPath6() {
        return null;
    }

    public String getApiPath7() {
        return null;
    }

    public String getApiPath8() {
        return null;
    }
}
