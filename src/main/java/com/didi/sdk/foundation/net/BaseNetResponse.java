package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * The envelope every server answer carries: errno 0 means success, otherwise errmsg tells why.
 */
public class BaseNetResponse implements Serializable {

    public int errno;

    public String errmsg;

    /**
     * Leaves errno at 0 and errmsg null, so a new object reads as success.
     */
    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
