package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The pay params of the page now open, read by EventTracker; null until the pay flow sets them.
 */
public class TrackParams {

    /**
     * One shared holder. Each set replaces the earlier params.
     */
    public static final TrackParams current = new TrackParams();

    /**
     * Volatile, so readers on any thread see the last set value.
     */
    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
