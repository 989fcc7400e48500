/*
 * Each setter forwards one value to a private NetRequest.Builder and returns this for chaining.
 * There are no setters for request type or thread, so both stay as that builder leaves them.
 */
package com.didi.sdk.foundation.net;

/**
 * Builder under another name; builds the same {@link NetRequest}.
 */
public class RequestBuilder {

    public static class Builder {
        private final NetRequest.Builder builder = new NetRequest.Builder();

        public Builder baseUrl(String baseUrl) {
            builder.setBaseUrl(baseUrl);
            return this;
        }

        public Builder path(String path) {
            builder.setPath(path);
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
