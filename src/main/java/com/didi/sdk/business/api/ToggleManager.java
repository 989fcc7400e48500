package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Another name of {@link ApolloService}.
 */
public class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Forwards the name to ApolloService with no flag.
     */
    public Toggle getToggle(String name) {
        return ApolloService.getInstance().getToggle(name);
    }

    /** The toggle's current value; the listener hears its later changes. */
    public IToggle getToggle(String name, boolean flag, ToggleServiceProvider.OnToggleChangedListener listener) {
        // The listener is registered before the value is read, so a change after that still
        // reaches it. Each call registers the listener again.
        ApolloService.getInstance().addToggleListener(name, listener::onToggleChanged);
        return ApolloService.getInstance().getToggle(name, flag);
    }
}
