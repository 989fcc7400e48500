package com.didi.sdk.foundation.protobuf;

/** The client that sends a request to the location and map servers. */
public enum SourceType {
    /**
     * This is the only constant, so its ordinal is 0. Adding one before it would shift that.
     */
    SourceTypeHonghu
}
