/*
 * Looks up Apollo toggles and registers change listeners by passing each call to ApolloService's
 * singleton; it holds no state.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Toggle;

/**
 * Another name of {@link ApolloService}.
 */
public class ToggleService {

    private static final ToggleService INSTANCE = new ToggleService();

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        return ApolloService.getInstance().getToggle(name);
    }

    public Toggle get(String name) {
        return ApolloService.getInstance().getToggle(name);
    }

    public void addToggleListener(String name, ToggleApi.OnToggleChangedListener listener) {
        // The method reference adapts the ToggleApi listener to the listener type ApolloService
        // takes.
        ApolloService.getInstance().addToggleChangeListener(name, listener::onToggleChanged);
    }
}
