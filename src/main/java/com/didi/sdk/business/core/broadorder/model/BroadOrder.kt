package com.didi.sdk.business.core.broadorder.model

import java.io.Serializable

/** A broad order offered to the driver, open to grab until its expire time (ms, wall clock). */
class BroadOrder(val orderId: String?, val expireTime: Long) : Serializable {

    /** 4 is a speed order. */
    var orderType: Int = 0

    /** Text spoken when the order is shown. */
    var mPlayTxt: String? = null

    /**
     * Strictly after expireTime, so at exactly expireTime the order is still open. NONE, with
     * expireTime 0, always reads as expired.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() > expireTime

    companion object {
        /** No order: what the cache holds when nothing is being grabbed. */
        @JvmField
        val NONE = BroadOrder(null, 0L)
    }
}
