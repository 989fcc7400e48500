package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import java.util.concurrent.CopyOnWriteArraySet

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
        if (order.orderId != null) {
            orderCache.post(BroadOrderStriveResult(order.orderId))
        }
    }

    /** The order being grabbed ([BroadOrder.NONE] when none) and the listeners of strive results. */
    class OrderCache {
        @Volatile
        var order: BroadOrder = BroadOrder.NONE
            private set

        private val listeners = CopyOnWriteArraySet<(BroadOrderStriveResult) -> Unit>()

        fun put(order: BroadOrder) {
            this.order = order
        }

        fun hasOrders(): Boolean = order.orderId != null

        fun clearOrders() {
            order = BroadOrder.NONE
        }

        fun addResultListener(listener: (BroadOrderStriveResult) -> Unit) {
            listeners.add(listener)
        }

        fun removeResultListener(listener: (BroadOrderStriveResult) -> Unit) {
            listeners.remove(listener)
        }

        /** The grab of the result's order ended: the order leaves the cache and the listeners hear it. */
        fun post(result: BroadOrderStriveResult) {
            if (order.orderId == result.orderId) {
                order = BroadOrder.NONE
            }
            listeners.forEach { it(result) }
        }
    }

    companion object {
        private val INSTANCE = AssistantWindowManager()

        @JvmStatic
        fun getInstance(): AssistantWindowManager = INSTANCE
    }
}
