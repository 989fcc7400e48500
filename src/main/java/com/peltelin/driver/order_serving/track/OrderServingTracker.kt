package com.peltelin.driver.order_serving.track

import com.didi.sdk.business.api.TrackHelper

/**
 * Tracking of the serving page's drunk-wake tip: shown and clicked, with the order id.
 */
object OrderServingTracker {
    @JvmStatic
    fun trackShow(orderId: String?) = track("hh_trip_drunk_wake_sw", orderId)

    @JvmStatic
    fun trackClick(orderId: String?) = track("hh_trip_drunk_wake_ck", orderId)

    /**
     * A null order id is sent as an empty string, so the order_id key is always present.
     */
    private fun track(event: String, orderId: String?) =
        TrackHelper.getInstance().trackEvent(event, mapOf("order_id" to (orderId ?: "")))
}
