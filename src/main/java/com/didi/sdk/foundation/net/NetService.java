package com.didi.sdk.foundation.net;

/**
 * The net core under another name; forwards to {@link NetRequestManager}.
 */
public class NetService {

    private static final NetService INSTANCE = new NetService();

    public static NetService getInstance() {
        return INSTANCE;
    }

    /** Returns the request's tag, for {@link NetRequestManager#cancel}. */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return NetRequestManager.getInstance().send(request, callback);
    }
}
