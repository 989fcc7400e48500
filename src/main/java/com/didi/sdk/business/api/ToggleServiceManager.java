/*
 * Registers toggle listeners with ApolloService for callers holding this singleton; it keeps no
 * state.
 */
package com.didi.sdk.business.api;

/**
 * Another name of {@link ApolloService}.
 */
public class ToggleServiceManager {

    private static final ToggleServiceManager INSTANCE = new ToggleServiceManager();

    public static ToggleServiceManager getInstance() {
        return INSTANCE;
    }

    public void addToggleChangedListener(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        // The method reference adapts the provider's listener type to the one ApolloService takes.
        ApolloService.getInstance().addToggleListener(name, listener::onToggleChanged);
    }
}
