package com.kf.universal.base.params;

import com.kf.universal.base.config.spi.ParamsProvider;

/**
 * Holds the params provider registered through HybridParams; a later registration replaces the
 * earlier one.
 */
public class ParamsProviderRegistry {

    /**
     * Volatile, so a registration on one thread is seen everywhere.
     */
    private static volatile ParamsProvider provider;

    public static void register(ParamsProvider paramsProvider) {
        provider = paramsProvider;
    }

    /**
     * Null until a provider is registered.
     */
    public static ParamsProvider get() {
        return provider;
    }
}
