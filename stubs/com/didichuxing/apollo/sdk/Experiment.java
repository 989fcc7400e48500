package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for the Apollo SDK's experiment (remote toggle service, outside): the params of one
 * toggle in {@link ApolloStore}. A param not set gives the caller's default.
 */
public class Experiment {

    private final String name;
    private final boolean enable;
    private final Map<String, Object> params;

    Experiment(String name, boolean enable, Map<String, Object> params) {
        this.name = name;
        this.enable = enable;
        this.params = params;
    }

    public boolean isEnable() {
        return enable;
    }

    public <T> T getParam(String key, T defaultValue) {
        return ApolloStore.param(params, key, defaultValue);
    }

    /** Same lookup, under the name the obfuscated callers use. */
    public <T> T hundredsixtysevenwraauan(String key, T defaultValue) {
        return ApolloStore.param(params, key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return ApolloStore.param(params, key, defaultValue);
    }

    public Parameters getParameters() {
        return new Parameters();
    }

    /** The params read as text. */
    public class Parameters {
        public String get(String key, String defaultValue) {
            return ApolloStore.param(params, key, defaultValue);
        }
    }

    @Override
    public String toString() {
        return "Experiment{" + name + ", " + params + "}";
    }
}
