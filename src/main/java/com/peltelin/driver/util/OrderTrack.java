package com.peltelin.driver.util;

import com.didi.sdk.business.api.TrackHelper;

import java.util.Collections;

/** Tracks a serial broad order shown, with its order type. */
public class OrderTrack {

    public static void track(int orderType) {
        // The order type goes into the event as an int, not as text.
        TrackHelper.getInstance().trackEvent("hh_serial_order_sw", Collections.singletonMap("order_type", orderType));
    }
}
