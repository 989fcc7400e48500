/*
 * Initializes the broadcast order service with a config that holds only the application instance,
 * built anew on each call to init.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application

import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig as BroadOrderConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderService

/**
 * Broadcast order component initializer helper.
 */
object BroadOrderInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderService.getInstance().init(
            BroadOrderConfig.Builder().app(app).build()
        )
    }
}
