package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult

/**
 * The broad-order assistant (the floating window that offers broad orders): whether the driver
 * has it on, and the order it is grabbing now.
 */
class AssistantWindowManager private constructor() {

    @Volatile
    var isAssistantEnabled: Boolean = false

    val orderCache = OrderCache()

    /** Gives up the grab of the order: its strive result is posted. */
    fun cancelBroadOrder(order: BroadOrder) {
        // A null id posts nothing, so the cache keeps whatever order it holds.
        if (order.orderId != null) {
            orderCache.post(BroadOrderStriveResult(order.orderId))
        }
    }

    /** The order being grabbed ([BroadOrder.NONE] when none). */
    class OrderCache {
        @Volatile
        var order: BroadOrder = BroadOrder.NONE
            private set

        fun put(order: BroadOrder) {
            this.order = order
        }

        /**
         * The cache holds at most one order. NONE, or an order without an id, counts as none.
         */
        fun hasOrders(): Boolean = order.orderId != null

        fun clearOrders() {
            order = BroadOrder.NONE
        }

        /** The grab of the result's order ended: the order leaves the cache. */
        fun post(result: BroadOrderStriveResult) {
            // Clears only when the result is for the cached order. A result for an earlier order
            // leaves a newer one in place.
            if (order.orderId == result.orderId) {
                order = BroadOrder.NONE
            }
        }
    }

    companion object {
        private val INSTANCE = AssistantWindowManager()

        @JvmStatic
        fun getInstance(): AssistantWindowManager = INSTANCE
    }
}
