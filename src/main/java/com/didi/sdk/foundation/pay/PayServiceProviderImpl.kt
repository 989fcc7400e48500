package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the listeners of the orders' pay state; the pay push tells them when an order is paid.
 */
class PayServiceProviderImpl {

    interface PayStatusListener {
        fun onPayStatusChanged(oid: String, paid: Boolean, reason: String)
    }

    companion object {
        @JvmStatic
        val listeners = CopyOnWriteArraySet<PayStatusListener>()

        @JvmStatic
        fun addPayStatusListener(listener: PayStatusListener) {
            listeners.add(listener)
        }

        @JvmStatic
        fun removePayStatusListener(listener: PayStatusListener) {
            listeners.remove(listener)
        }
    }
}
