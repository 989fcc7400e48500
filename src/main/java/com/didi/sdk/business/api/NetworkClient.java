package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * The net core under another name; forwards to {@link NetRequestManager}.
 */
public class NetworkClient {

    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    /** Sends without a callback; returns the request's tag. */
    public Object send(NetRequest request) {
        // Passes null as the callback, so this class delivers the answer to no one.
        return NetRequestManager.getInstance().send(request, null);
    }

    /** Sends; the callback gets the answer. Returns the request's tag. */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        // T is not checked here; the request and callback go through unchanged.
        return NetRequestManager.getInstance().send(request, callback);
    }
}
