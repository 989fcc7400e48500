package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Toggle;

/**
 * Another name of {@link ApolloService}.
 */
public class ApolloHelper {

    /** Told the toggle's new value. */
    public interface ToggleListener {
        void onToggleChanged(Toggle toggle);
    }

    private static final ApolloHelper INSTANCE = new ApolloHelper();

    public static ApolloHelper getInstance() {
        return INSTANCE;
    }

    public void addToggleListener(String name, ToggleListener listener) {
        ApolloService.getInstance().addToggleChangeListener(name, listener::onToggleChanged);
    }
}
