/*
 * State that answers false to every query except isPoiVisible, which returns true. Unlike the
 * other non-terminal states shown, it is not backable.
 */
package com.didi.nav.sdk.common.state.impl;

import com.didi.nav.sdk.common.state.BaseState;

public class MJOState extends BaseState {
    @Override
    public boolean isBackable() {
        return false;
    }

    @Override
    public boolean isVoiceEnabled() {
        return false;
    }

    @Override
    public boolean isDestinationSet() {
        return false;
    }

    @Override
    public boolean isRouting() {
        return false;
    }

    /**
     * Ignores hasRoute and always returns false, whether or not a route exists.
     */
    @Override
    public boolean resolve(boolean hasRoute) {
        return false;
    }

    @Override
    public boolean isRerouting() {
        return false;
    }

    @Override
    public boolean isPoiVisible() {
        return true;
    }

    @Override
    public boolean isArrived() {
        return false;
    }

    @Override
    public boolean isOffRoute() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    /**
     * Id 2, distinct from the ids 0 to 6 that the other shown states use.
     */
    @Override
    public int getId() {
        return 2;
    }

    @Override
    public String getName() {
        return "MJOState";
    }
}
