/*
 * A Wire message with no declared fields that stands for a fee-change push by its type alone.
 * Instances come from the public constructor or from Builder.build(), and every instance equals
 * every other.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Push: the fee of an order changed.
 */
public final class OrderRealtimeFeeReqV2 extends Message {

    public OrderRealtimeFeeReqV2() {
    }

    private OrderRealtimeFeeReqV2(Builder builder) {
        this();
        setBuilder(builder);
    }

    /**
     * There is no field to compare, so any two instances are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderRealtimeFeeReqV2)) return false;
        return true;
    }

    /**
     * The constant 1 is cached in the inherited hashCode field. Being non-zero, it is never worked
     * out again.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {

        public Builder() {
        }

        public Builder(OrderRealtimeFeeReqV2 message) {
            super(message);
            if (message == null) return;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
