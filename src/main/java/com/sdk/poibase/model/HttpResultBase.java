package com.sdk.poibase.model;

import java.io.Serializable;

/** The common part of a map/POI server answer: an error number (0 is success) and its message. */
public class HttpResultBase implements Serializable {
    /**
     * Stays 0, the success value, until it is set.
     */
    public int errno;
    public String errmsg;
}
