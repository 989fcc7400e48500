package com.didi.sdk.business.core.broadorder.model

/** A broad order offered to the driver, open to grab until its expire time (ms, wall clock). */
class BroadOrder(val orderId: String?, val expireTime: Long) {

    val isExpired: Boolean
        get() = System.currentTimeMillis() > expireTime

    companion object {
        /** No order: what the cache holds when nothing is being grabbed. */
        @JvmField
        val NONE = BroadOrder(null, 0L)
    }
}
