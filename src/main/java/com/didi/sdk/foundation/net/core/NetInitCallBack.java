package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetJsonCompatConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy;
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor;

import java.util.List;
import java.util.Map;

/**
 * What the app gives the net core at {@code NetRequestManager.init}: common params and headers,
 * the default base url, privacy rules and what to do with an invalid ticket.
 */
public interface NetInitCallBack {

    Context getAppContext();

    /**
     * Called for every request with its joined url. A request param of the same key, or the
     * privacy strategy, can replace entries.
     */
    Map<String, Object> getCommonParams(NetParam param, String url);

    /**
     * Null means no common headers.
     */
    Map<String, Object> getCommonHeaders(String url);

    /**
     * Called on the main looper with the errmsg of the response whose errno isInvalidTicket
     * accepted.
     */
    void logout(String tipsMsg);

    boolean isInvalidTicket(int errno);

    boolean isDebuggable();

    INetIDCConfig getNetIDCConfig();

    INetNewRequestConfig getNewRequestConfig();

    INetPrivacyParamStrategy getNetPrivacyParamStrategy();

    INetJsonCompatConfig getNetJsonCompatConfig();

    /**
     * Used when a request's base url is empty. A value with no scheme gets https.
     */
    String getDefaultBaseApiUrl();

    /**
     * Path fragments. A request whose url path contains one has its request and response logged.
     */
    List<String> getTargetApiPathForLogPrinter();

    /**
     * May return another Response or null, and null is reported as errno -1.
     */
    INetResponseInterceptor getResponseInterceptor();
}
