package com.didi.sdk.foundation.net;

/**
 * Per-request settings handed to {@code NetInitCallBack.getCommonParams}.
 */
public class NetParam {

    /**
     * Fixed at creation. A NetParam cannot change whether a token is needed.
     */
    private final boolean needToken;

    public NetParam(boolean needToken) {
        this.needToken = needToken;
    }

    /** Whether the common params must carry the driver's token. */
    public boolean needToken() {
        return needToken;
    }
}
