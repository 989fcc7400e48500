package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/**
 * Per-url rules the net core applies to each request: headers and params to drop, and ones to add.
 */
public interface INetPrivacyParamStrategy {

    /**
     * When false for a url, the header remove and add methods are not called for it.
     */
    boolean hasPrivacyHeaderConfig(String url);

    boolean hasPrivacyParamConfig(String url);

    boolean shouldRemovePrivacyHeader(String key, String url);

    boolean shouldRemovePrivacyParam(String key, String url);

    /**
     * Applied after removal. Null adds nothing.
     */
    Map<String, Object> getAddHeaderParam(String url);

    Map<String, Object> getAddPrivacyParam(String url);
}
