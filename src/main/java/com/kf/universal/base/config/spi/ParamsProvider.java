package com.kf.universal.base.config.spi;

import android.content.Context;

import java.util.HashMap;

/**
 * getParams may return null; HybridParams then sends only the token.
 */
public interface ParamsProvider {

    /**
     * 根据所在环境获取参数集合
     *
     * @param context 上下文环境
     * @return 参数集合
     */
    HashMap<String, Object> getParams(Context context);

    /**
     * 根据所在环境获取登录凭证
     *
     * @param context 上下文环境
     * @return token String
     */
    String getToken(Context context);
}
