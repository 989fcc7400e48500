package com.didi.sdk.business.core.broadorder.track

import com.didi.sdk.business.api.TrackHelper

/** Broad-order events. */
object BroadOrderTracker {

    /** A serving order left over from a grab was cancelled when the app came back to the foreground. */
    @JvmStatic
    fun trackRecovery(orderId: String?) {
        // The map always holds "order_id", even when orderId is null.
        TrackHelper.getInstance().trackEvent("hh_broad_order_recovery", mapOf("order_id" to orderId))
    }
}
