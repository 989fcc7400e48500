package com.didi.sdk.business.api;

/** State of a map page. */
public class MapState {

    /** The state a map page reports; no state is named by the app's code. */
    public enum Status {
    }
}
