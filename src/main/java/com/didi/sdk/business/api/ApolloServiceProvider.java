package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Toggle;

/**
 * Another name of {@link ApolloService}.
 */
public class ApolloServiceProvider {

    private static final ApolloServiceProvider INSTANCE = new ApolloServiceProvider();

    public static ApolloServiceProvider getInstance() {
        return INSTANCE;
    }

    public static ApolloServiceProvider get() {
        return INSTANCE;
    }

    public void addToggleChangeListener(String name, ApolloService.ToggleChangeListener listener) {
        ApolloService.getInstance().addToggleChangeListener(name, listener);
    }

    public Toggle getToggle(String name, ApolloService.OnToggleChangedListener listener) {
        return ApolloService.getInstance().getToggle(name, listener);
    }
}
