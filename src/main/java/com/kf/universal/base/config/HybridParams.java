/*
 * A single shared object for registering parameter providers. Its only instance comes from
 * InstanceCache, which can call the private constructor. Its two register overloads hand providers
 * to ParamsProviderRegistry and ExtraParamsProviderRegistry.
 */
package com.kf.universal.base.config;

import android.content.Context;

import com.kf.universal.base.cache.InstanceCache;
import com.kf.universal.base.config.spi.ExtraParamsProvider;
import com.kf.universal.base.config.spi.ParamsProvider;
import com.kf.universal.base.params.ExtraParamsProviderRegistry;
import com.kf.universal.base.params.ParamsProviderRegistry;

import java.util.HashMap;

public class HybridParams {

    private HybridParams() {}

    public static HybridParams getInstance() {
        return InstanceCache.get(HybridParams.class);
    }

    /**
     * 注册参数提供者
     *
     * @param paramsProvider 参数提供
     */
    public void register(final ParamsProvider paramsProvider) {
        // Wraps the caller's provider so that every params map starts with a token entry. Keys
        // from the wrapped map are added afterwards, so they override that token if they also
        // contain one.
        ParamsProviderRegistry.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("token", getToken(context));

                HashMap<String, Object> map = paramsProvider == null ? null : paramsProvider.getParams(context);
                if (map != null) {
                    params.putAll(map);
                }

                return params;
            }

            @Override
            public String getToken(Context context) {
                // A null provider gives an empty token and no extra params, so the wrapper can
                // still be registered.
                return paramsProvider == null ? "" : paramsProvider.getToken(context);
            }
        });
    }

    /**
     * 注册增加已封装参数
     *
     * @param extraParamsProvider 自定义参数提供集合
     */
    public void register(ExtraParamsProvider extraParamsProvider) {
        ExtraParamsProviderRegistry.register(extraParamsProvider);
    }
}
