package com.kf.universal.base.params;

import com.kf.universal.base.config.spi.ExtraParamsProvider;

/**
 * Holds the extra params provider registered through HybridParams; a later registration replaces
 * the earlier one.
 */
public class ExtraParamsProviderRegistry {

    /**
     * Volatile, so a provider registered on one thread is seen by readers on other threads.
     */
    private static volatile ExtraParamsProvider provider;

    public static void register(ExtraParamsProvider extraParamsProvider) {
        provider = extraParamsProvider;
    }

    /**
     * Null until something registers a provider.
     */
    public static ExtraParamsProvider get() {
        return provider;
    }
}
