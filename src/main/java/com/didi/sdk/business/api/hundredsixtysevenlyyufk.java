package com.didi.sdk.business.api;

/**
 * Gives the time service; its clock answers the current time in seconds (the caller stores it as
 * a push time in seconds).
 */
public class hundredsixtysevenlyyufk {

    private static final hundredsixtysevenlyyufk INSTANCE = new hundredsixtysevenlyyufk();
    /**
     * One clock object, shared by every caller.
     */
    private final Clock clock = new Clock();

    public static hundredsixtysevenlyyufk hundredsixtysevenwraauan() {
        return INSTANCE;
    }

    public Clock hundredsixtysevenmvxixocwv() {
        return clock;
    }

    /** The device clock. */
    public static class Clock {
        /** Current time in seconds. */
        public long hundredsixtysevenwgliqqcmu() {
            // Integer division drops the milliseconds: 12,345,678 ms gives 12,345 s. It follows
            // the device clock, so it can jump when that is changed.
            return System.currentTimeMillis() / 1000L;
        }
    }
}
