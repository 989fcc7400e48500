package com.didi.sdk.business.core.broadorder

/**
 * The broad-order manager under another name: its order cache is the assistant's.
 */
class BroadOrderManager private constructor() {

    /**
     * Reads the assistant's cache on every access, so both names share one cache.
     */
    val orderCache: AssistantWindowManager.OrderCache
        get() = AssistantWindowManager.getInstance().orderCache

    companion object {
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance(): BroadOrderManager = INSTANCE
    }
}
