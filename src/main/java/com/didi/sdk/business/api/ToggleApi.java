/*
 * Singleton that forwards toggle lookups to ApolloService, passing the name and flag unchanged.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Toggle;

/**
 * Another name of {@link ApolloService}.
 */
public class ToggleApi {

    /** Told the toggle's new value. */
    public interface OnToggleChangedListener {
        void onToggleChanged(Toggle toggle);
    }

    private static final ToggleApi INSTANCE = new ToggleApi();

    public static ToggleApi getInstance() {
        return INSTANCE;
    }

    /**
     * Returns what ApolloService returns for this name and flag, with nothing cached here.
     */
    public Toggle getToggle(String name, boolean flag) {
        return ApolloService.getInstance().getToggle(name, flag);
    }
}
