package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery

/** The broad-order business: started once with the app's config. */
class BroadOrderService private constructor() {

    /**
     * Null until init. Volatile, so other threads see the config once it is set.
     */
    @Volatile
    var config: BroadOrderBusinessConfig? = null
        private set

    private val recovery = BroadOrderRecovery()

    /** Keeps the config and lets [BroadOrderRecovery] hear the app come back to the foreground. */
    fun init(config: BroadOrderBusinessConfig) {
        this.config = config
        // Nothing prevents a second init: it would replace the config and pass the same listener
        // again.
        AppStateService.getInstance().addForegroundStateChangeListener(recovery)
    }

    companion object {
        private val INSTANCE = BroadOrderService()

        @JvmStatic
        fun getInstance(): BroadOrderService = INSTANCE
    }
}
