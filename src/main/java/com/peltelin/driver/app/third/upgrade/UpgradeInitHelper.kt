/*
 * Chooses the config the upgrade SDK runs with. UpgradeManager's config is used when it builds
 * one; otherwise a fallback adapter supplies the fixed host and a factory that builds loading
 * dialogs on the current activity.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UpgradeSdk
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.widgets.dialog.Dialogs

/**
 * Configuration for the upgrade SDK.
 */
object UpgradeInitHelper {
    
    /**
     * Host returned only by the fallback config's getHost.
     */
    const val API_HOST = "https://apm.upgrade-service.example"

    @JvmStatic
    fun init(app: Application) {
        val config = UpgradeManager.getInstance().createConfig(app)
        // Either branch ends in setConfig, so the SDK is given a config even when UpgradeManager
        // returns null.
        if (config != null) {
            UpgradeSdk.getInstance().setConfig(config)
        } else {
            UpgradeSdk.getInstance().setConfig(UpgradeConfigImpl())
        }
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }
    }

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val contextProviderService = ContextProviderService.getInstance()
            val fragmentActivity = contextProviderService.currentActivity
            // No dialog is built for a finished activity; the factory returns null instead.
            return if (ActivityUtils.isActivityFinished(fragmentActivity)) {
                null
            } else {
                Dialogs.create(fragmentActivity!!, "", false)
            }
        }
    }
}
