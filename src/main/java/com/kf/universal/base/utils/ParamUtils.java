package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.config.spi.ExtraParamsProvider;
import com.kf.universal.base.config.spi.ParamsProvider;
import com.kf.universal.base.params.ExtraParamsProviderRegistry;
import com.kf.universal.base.params.ParamsProviderRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Public params of the pay requests, taken from the providers registered through HybridParams.
 */
public class ParamUtils {

    /**
     * A new map on every call, so callers may add to it: the registered params first, then the
     * extra params over them.
     */
    public static HashMap<String, Object> getPublicParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        ParamsProvider provider = ParamsProviderRegistry.get();
        if (provider != null) {
            // A missing provider or a null map just leaves these params out.
            Map<String, Object> map = provider.getParams(context);
            if (map != null) {
                params.putAll(map);
            }
        }
        ExtraParamsProvider extraProvider = ExtraParamsProviderRegistry.get();
        if (extraProvider != null) {
            Map<String, String> extra = extraProvider.getExtraParams();
            if (extra != null) {
                // Extra params win on the same key, e.g. both giving "city" keeps the extra one.
                params.putAll(extra);
            }
        }
        return params;
    }

    public static Object getParam(Context context, String key) {
        // Builds the whole map for one key. Null both when the key is absent and when it maps to
        // null.
        return getPublicParams(context).get(key);
    }
}
