package com.didi.sdk.foundation.net;

/**
 * The net core under another name; forwards to {@link NetRequestManager}.
 */
public class NetEngine {

    /**
     * The same object that getInstance returns.
     */
    public static final NetEngine instance = new NetEngine();

    public static NetEngine getInstance() {
        return instance;
    }

    public Object send(NetRequest request, NetRequestCallback<?> callback) {
        return NetRequestManager.getInstance().send(request, callback);
    }

    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        // Same as send. T only types the callback.
        return NetRequestManager.getInstance().send(request, callback);
    }

    /** The base url to send to: given as is, with https added when it names no scheme. */
    public static String buildUrl(String base) {
        return NetRequestManager.joinUrl(base, null);
    }
}
