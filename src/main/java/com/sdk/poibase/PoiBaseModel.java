/*
 * Base class for request models. It builds one rpc client from a required Context and hands out
 * services from that client, either wrapped in a reflection proxy or looked up directly by base
 * URL. getContext reads the context back from the same client.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Proxy;

/**
 * rpc 服务基类
 */
public class PoiBaseModel {

    protected com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq rpcClient = null;

    public PoiBaseModel(Context context) {
        // A null context fails fast here, so every instance built through this constructor starts
        // with a non-null rpcClient.
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq(context);

    }

    // 返回经 ServiceInvocationHandler 动态代理的 service
    public <T extends com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv>

    T getService(Class<T> type, String baseUrl) {
        com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv service = rpcClient.hundredsixtysevenwraauan(type, baseUrl);
        // The proxy implements the interfaces of the concrete service class and routes each call
        // to ServiceInvocationHandler; the cast to T only holds when T is one of those interfaces.
        ServiceInvocationHandler invocationHandler = new ServiceInvocationHandler(service);

        return (T) Proxy.newProxyInstance(service.getClass().getClassLoader(),
            service.getClass().getInterfaces(), invocationHandler);
    }

    /**
     * 按 baseUrl 获取 rpc service，baseUrl 为空或 rpcClient 为空时返回 null
     */
    public <T extends com.didichuxing.foundation.rpc.hundredsixtysevenfmvxqo<? extends com.didichuxing.foundation.rpc.hundredsixtyseventatcvhkq,
        ? extends com.didichuxing.foundation.rpc.hundredsixtysevenekaeu>> T getRpcService(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl) && rpcClient != null) {
            return rpcClient.hundredsixtysevenwraauan(baseUrl);
        }
        return null;
    }

    /**
     * @return 当前上下文
     */
    public Context getContext() {
        // rpcClient is protected and can be reassigned by a subclass; if it is null, the context
        // comes back as null instead of throwing.
        if (rpcClient == null) {
            return null;
        }
        return rpcClient.hundredsixtysevenwraauan();
    }

}
