package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * The listener type of {@link ToggleManager} and {@link ToggleServiceManager}.
 */
public interface ToggleServiceProvider {

    /** Told the toggle's new value. */
    interface OnToggleChangedListener {
        /**
         * ToggleServiceManager adapts this by method reference into an ApolloService listener.
         */
        void onToggleChanged(IToggle toggle);
    }
}
