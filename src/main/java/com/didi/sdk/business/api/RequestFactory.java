package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequest;

/**
 * Builder under another name; builds the same {@link NetRequest}.
 */
public class RequestFactory {

    public static class Builder {
        /**
         * Each factory builder owns one NetRequest.Builder that all its calls fill.
         */
        private final NetRequest.Builder builder = new NetRequest.Builder();
        /** The request needs no context of its own: the net core has the app's. */
        public Builder withContext(Context context) {
            // The context is ignored; the method returns this only so calls can chain.
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            builder.setBaseUrl(baseUrl);
            return this;
        }

        public Builder path(String path) {
            builder.setPath(path);
            return this;
        }

        public NetRequest build() {
            // Values set earlier stay in the inner builder, so a second build reuses them.
            return builder.build();
        }
    }
}
