/*
 * Adapts RpcService.Callback to two abstract hooks: onSuccess and onFailure each pass their
 * argument unchanged to handleSuccess or handleFailure, which subclasses implement.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * 把 RPC 回调转发给 handleSuccess / handleFailure
 */
public abstract class PoiRpcCallback<T> implements RpcService.Callback<T> {

    @Override
    public void onSuccess(T t) {
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleSuccess(T t);

    public abstract void handleFailure(IOException e);
}
