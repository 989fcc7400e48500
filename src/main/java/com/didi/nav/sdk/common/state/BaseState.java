package com.didi.nav.sdk.common.state;

/** A state of the navigation page: which parts show and what the driver can do in it. */
public abstract class BaseState {

    private boolean routeVisible;

    public abstract boolean isBackable();

    public abstract boolean isVoiceEnabled();

    public abstract boolean isDestinationSet();

    public abstract boolean isRouting();

    /** Whether the state still applies, given whether a route exists. */
    public abstract boolean resolve(boolean hasRoute);

    public abstract boolean isRerouting();

    public abstract boolean isPoiVisible();

    public abstract boolean isArrived();

    public abstract boolean isOffRoute();

    public abstract boolean isFinished();

    public abstract int getId();

    public abstract String getName();

    /** Whether the route is drawn on the page. */
    public boolean isRouteVisible() {
        return routeVisible;
    }

    public void setRouteVisible(boolean routeVisible) {
        this.routeVisible = routeVisible;
    }
}
