package com.didi.sdk.foundation.net;

/**
 * The net core under another name; forwards to {@link NetRequestManager}.
 */
public class NetManager {

    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    /** Returns the request's tag for {@link #cancelRequest}. */
    public <T> Object send(NetRequest request, NetRequestCallback<T> callback) {
        return NetRequestManager.getInstance().send(request, callback);
    }

    /**
     * Takes the tag that send returned.
     */
    public void cancelRequest(Object tag) {
        NetRequestManager.getInstance().cancel(tag);
    }
}
