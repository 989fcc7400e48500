/*
 * A Wire message with no declared fields whose class alone carries a security-check request. It is
 * made through the public constructor or through Builder.build(), and any two instances are equal
 * with the hash 1.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push: the server asks for a client security check.
 */
public final class SecurityCommonClientCheckReq extends Message {

    public SecurityCommonClientCheckReq() {
    }

    private SecurityCommonClientCheckReq(Builder builder) {
        this();
        setBuilder(builder);
    }

    /**
     * No fields exist, so the type check is the whole comparison.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SecurityCommonClientCheckReq)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 1;
            hashCode = result;
        }
        return result;
    }

    /**
     * The copy constructor passes the message to the base builder and has no own field to take
     * from it. A null message gives the same empty builder.
     */
    public static final class Builder extends Message.Builder<SecurityCommonClientCheckReq> {

        public Builder() {
        }

        public Builder(SecurityCommonClientCheckReq message) {
            super(message);
            if (message == null) return;
        }

        @Override
        public SecurityCommonClientCheckReq build() {
            return new SecurityCommonClientCheckReq(this);
        }
    }
}
