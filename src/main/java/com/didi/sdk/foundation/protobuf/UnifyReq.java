/*
 * A Wire message with two optional fields: an int32 id at tag 1 and a bytes payload at tag 2. It
 * is built either through the public constructor or through Builder, whose copy constructor and
 * setters fill the same two fields before build() passes them on. Equality and the cached hash use
 * both fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

import static com.squareup.wire.Message.Datatype.*;
import static com.squareup.wire.Message.Label.OPTIONAL;

/**
 * Unified (DMC) message of the app push: {@code id} names the message kind, {@code payload} holds its JSON text.
 */
public final class UnifyReq extends Message {

    /**
     * The constructors do not apply these defaults, so an unset id or payload stays null on the
     * message.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    @ProtoField(tag = 1, type = INT32, label = OPTIONAL)
    public final Integer id;

    @ProtoField(tag = 2, type = BYTES, label = OPTIONAL)
    public final ByteString payload;

    public UnifyReq(Integer id, ByteString payload) {
        this.id = id;
        this.payload = payload;
    }

    private UnifyReq(Builder builder) {
        this(builder.id, builder.payload);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnifyReq)) return false;
        UnifyReq o = (UnifyReq) other;
        // Message.equals(a, b) compares without failing on null, so two messages with null ids and
        // equal payloads are equal.
        return equals(id, o.id) && equals(payload, o.payload);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            // Example: id 2 with no payload gives 2 * 37 + 0 = 74. Id 0 or null with no payload
            // gives 0, which the zero check reads as not cached, so the hash is worked out again
            // on every call.
            result = result * 37 + (payload != null ? payload.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnifyReq> {

        public Integer id;

        public ByteString payload;

        public Builder() {
        }

        public Builder(UnifyReq message) {
            super(message);
            // A null message leaves the builder empty, and build() then yields null fields.
            if (message == null) return;
            this.id = message.id;
            this.payload = message.payload;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
