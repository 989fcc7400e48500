/*
 * State that is backable and voice-enabled and returns false for every other flag. resolve depends
 * only on its argument. Apart from getId and getName, its answers match PoiSelectState and
 * PoiAndAssistState.
 */
package com.didi.nav.sdk.common.state.impl;

import com.didi.nav.sdk.common.state.BaseState;

public class VoiceAssistState extends BaseState {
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
        return false;
    }

    @Override
    public boolean isRouting() {
        return false;
    }

    /**
     * Inverts hasRoute: it returns false when a route exists and true when none does.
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
     * Id 3, distinct from the ids used by the other shown states.
     */
    @Override
    public int getId() {
        return 3;
    }

    @Override
    public String getName() {
        return "VoiceAssistState";
    }
}
