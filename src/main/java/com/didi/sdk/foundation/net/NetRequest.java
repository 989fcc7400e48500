package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request for {@link NetRequestManager}: base url (the init's default base url when unset),
 * path, type, callback thread, params in the order added, and an optional ready-made body.
 */
public class NetRequest {

    private final String baseUrl;
    private final String path;
    private final NetRequestType requestType;
    private final ThreadType threadType;
    private final Map<String, Object> params;
    private final Object body;

    protected NetRequest(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        this.requestType = builder.requestType;
        this.threadType = builder.threadType;
        // A copy, so later builder changes do not reach this request. It is read-only and keeps
        // the order of insertion.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        this.body = builder.body;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /** A body sent as it is (bytes or text) instead of the params; null sends the params. */
    public Object getBody() {
        return body;
    }

    public static class Builder {
        String baseUrl;
        String path;
        /**
         * Defaults are GET, with callbacks on the main thread.
         */
        NetRequestType requestType = NetRequestType.GET;
        ThreadType threadType = ThreadType.MAIN;
        final Map<String, Object> params = new LinkedHashMap<>();
        Object body;
        boolean useCache;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Same as setBaseUrl: this sets the base, not a full url.
         */
        public Builder url(String url) {
            return setBaseUrl(url);
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Same as setPath.
         */
        public Builder path(String path) {
            return setPath(path);
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder method(NetRequestType requestType) {
            return setRequestType(requestType);
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /** A null value is kept and sent as an empty value. */
        public Builder addParam(String key, Object value) {
            // A repeated key replaces the earlier value but keeps its first position.
            params.put(key, value);
            return this;
        }

        /** The base url the path is put on; the same as {@link #setBaseUrl}. */
        public Builder host(String host) {
            return setBaseUrl(host);
        }

        public Builder param(String key, Object value) {
            return addParam(key, value);
        }

        /** Adds every param of the map, in its order; null adds none. */
        public Builder params(Map<String, ?> params) {
            if (params != null) {
                // Keys already present are overwritten in place.
                this.params.putAll(params);
            }
            return this;
        }

        public Builder requestType(NetRequestType requestType) {
            return setRequestType(requestType);
        }

        public Builder threadType(ThreadType threadType) {
            return setThreadType(threadType);
        }

        /** Whether the caller allows a cached answer; the net core keeps no cache, so it asks every time. */
        public Builder useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        /**
         * When not null, this is sent in place of the params.
         */
        public Builder body(Object body) {
            this.body = body;
            return this;
        }

        /**
         * Each build copies the params, so one builder can make several independent requests.
         */
        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
