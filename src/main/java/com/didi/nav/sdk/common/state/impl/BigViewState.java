/*
 * State whose methods return fixed answers: backable and routing are true, and voice, destination,
 * rerouting, POI visibility, arrival, off-route and finished are false. resolve depends only on
 * its argument.
 */
package com.didi.nav.sdk.common.state.impl;

import com.didi.nav.sdk.common.state.BaseState;

public class BigViewState extends BaseState {
    @Override
    public boolean isBackable() {
        return true;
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
        return true;
    }

    /**
     * Inverts hasRoute, so it yields true only when no route exists.
     */
    @Override
    public boolean resolve(boolean hasRoute) {
        return !hasRoute;
    }

    @Override
    public boolean isRerouting() {
        return false;
    }

    @Override
    public boolean isPoiVisible() {
        return false;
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
     * Id 1. The shown states use ids 0 through 6, and no two share an id.
     */
    @Override
    public int getId() {
        return 1;
    }

    @Override
    public String getName() {
        return "BigViewState";
    }
}
