package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

/**
 * What {@link ApolloService#init(ApolloConfig)} needs: the context, the config server's address
 * and namespace, and the provider of the params sent with every toggle request.
 */
public class ApolloConfig {

    /** Gives the global params of a toggle request; called on every request. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    private final Context context;
    private final String baseUrl;
    private final String namespace;
    private final ParamsProvider paramsProvider;

    private ApolloConfig(Builder builder) {
        this.context = builder.context;
        this.baseUrl = builder.baseUrl;
        this.namespace = builder.namespace;
        this.paramsProvider = builder.paramsProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static class Builder {
        private Context context;
        private String baseUrl;
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setParamsProvider(ParamsProvider paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}
