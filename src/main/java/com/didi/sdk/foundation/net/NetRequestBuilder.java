/*
 * Fluent wrapper over a private NetRequest.Builder: each setter forwards one value and returns
 * this, so calls chain, and build returns that builder's result. It has no thread-type setter, so
 * the callback thread stays as NetRequest.Builder leaves it.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;

/**
 * Builder under another name; builds the same {@link NetRequest} ({@code host} is its base url).
 */
public class NetRequestBuilder {

    public static class Builder {
        private final NetRequest.Builder builder = new NetRequest.Builder();

        public Builder host(String host) {
            builder.setBaseUrl(host);
            return this;
        }

        public Builder path(String path) {
            builder.setPath(path);
            return this;
        }

        public Builder method(NetRequestType type) {
            builder.setRequestType(type);
            return this;
        }

        public Builder param(String key, Object value) {
            builder.addParam(key, value);
            return this;
        }

        public NetRequest build() {
            return builder.build();
        }
    }
}
