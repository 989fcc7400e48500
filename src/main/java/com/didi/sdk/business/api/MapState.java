package com.didi.sdk.business.api;

/** State of a map page. */
public class MapState {

    /** The state a map page reports: whether the hot map is on screen. */
    public enum Status {
        /**
         * HIDDEN is declared first, so its ordinal is 0 and SHOWN's is 1; reordering the constants
         * changes their ordinals.
         */
        HIDDEN, SHOWN
    }
}
