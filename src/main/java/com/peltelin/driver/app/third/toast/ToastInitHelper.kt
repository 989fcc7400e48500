/*
 * Initializes the toast service with a config that sets the application and style 2, built anew on
 * each call to init.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application

import com.didi.sdk.business.api.ToastService

/**
 * Toast component initializer helper.
 */
object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastService.getInstance().init(
            com.didi.sdk.business.api.model.toast.ToastConfig.Builder().setApplication(app)
                .setStyle(2)
                .build()
        )
    }
}
