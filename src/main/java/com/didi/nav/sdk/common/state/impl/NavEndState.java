/*
 * State that answers true to every boolean query it overrides. POI visibility is the exception: it
 * is derived from the inherited isRouteVisible rather than fixed. Apart from getId and getName,
 * its answers match NormalState exactly.
 */
package com.didi.nav.sdk.common.state.impl;

import com.didi.nav.sdk.common.state.BaseState;

public class NavEndState extends BaseState {
    /**
     * Negates the inherited isRouteVisible, so POIs show exactly when the route is reported
     * hidden.
     */
    @Override
    public boolean isPoiVisible() {
        return !isRouteVisible();
    }

    @Override
    public boolean isBackable() {
        return true;
    }

    @Override
    public boolean isVoiceEnabled() {
        return true;
    }

    @Override
    public boolean isDestinationSet() {
        return true;
    }

    @Override
    public boolean isRouting() {
        return true;
    }

    /**
     * Ignores hasRoute and always returns true.
     */
    @Override
    public boolean resolve(boolean hasRoute) {
        return true;
    }

    @Override
    public boolean isRerouting() {
        return true;
    }

    @Override
    public boolean isArrived() {
        return true;
    }

    @Override
    public boolean isOffRoute() {
        return true;
    }

    @Override
    public boolean isFinished() {
        return true;
    }

    /**
     * Id 6, the highest among the shown states.
     */
    @Override
    public int getId() {
        return 6;
    }

    @Override
    public String getName() {
        return "NavEndState";
    }
}
