package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * The net core under another name, for requests whose answer nobody reads; forwards to
 * {@link NetRequestManager}.
 */
public class NetworkClient {

    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    /** Sends without a callback; returns the request's tag. */
    public Object send(NetRequest request) {
        return NetRequestManager.getInstance().send(request, null);
    }
}
