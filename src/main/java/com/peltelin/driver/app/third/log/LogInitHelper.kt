/*
 * Initializes the log service, using the provider's config when one exists and otherwise a default
 * built from app, driver and debug info.
 */
package com.peltelin.driver.app.third.log

import android.app.Application

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.util.AppUtil

/**
 * Log component initializer helper.
 */
object LogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // A config supplied by the provider takes precedence over the default one
        val customConfig =
            LogConfigProvider.getInstance().getLogConfig(app)
        // A non-null custom config returns early, so none of the defaults below apply.
        if (customConfig != null) {
            LogService.getInstance().init(customConfig)
            return
        }
        LogService.getInstance().init(
            LogConfig.Builder().setApplication(app)
                .setDebug(AppInfoService.getInstance().isDebug())
                .setUploadUrl("https://catchdata.example/")
                .setPhoneNumber(DriverInfoService.getInstance().getPhoneNumber() ?: "")
                .setUid(DriverInfoService.getInstance().getUid() ?: "")
                .setCrashMessageProvider { AppUtil.createCrashMessage(app, it) }
                .build()
        )
    }
}
