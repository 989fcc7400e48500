/*
 * Sends analytics events through OmegaSDK, first merging the current order's identifiers from
 * TrackParams into the event parameters.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> param) {
        // With no current pay params, the caller's map, possibly null, goes out unchanged.
        UniversalPayParams uniParams = TrackParams.current.getPayParams();
        //raise params
        if (uniParams != null) {
            // A new map is made only when none was passed; a passed map is changed in place and
            // its same-named keys are overwritten.
            if (param == null) {
                param = new HashMap<>();
            }
            param.put(PayTrackingConstants.ParamKeys.businessId, uniParams.bid);
            param.put(PayTrackingConstants.ParamKeys.orderId, uniParams.oid);
            param.put(PayTrackingConstants.ParamKeys.orderStatus, uniParams.orderStatus);
            param.put(PayTrackingConstants.ParamKeys.carLevel, uniParams.carLevel);
            // Prepaid orders always report source 1; otherwise the params' own source is sent.
            param.put(PayTrackingConstants.ParamKeys.source, uniParams.isPrepay ? 1 : uniParams.source);
        }
        OmegaSDK.trackEvent(eventId, param);
    }
}
