/*
 * Initializes the tracking helper. A config supplied by TrackConfigService is preferred; otherwise
 * one is built from the request environment's hosts and the app info. On both paths source_type 2
 * is then added as a global parameter.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackConfig
import com.didi.sdk.business.api.TrackConfigService
import com.didi.sdk.business.api.TrackHelper

object TrackInitHelper {

    /**
     * This is sent as the virtual package name, separate from the real package name that
     * AppInfoService provides.
     */
    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        // an already provided config takes precedence over the default one
        TrackConfigService.getInstance().createConfig(app).run {
            // Inside run, this is the config returned by createConfig, not the helper object.
            if (this != null) {
                TrackHelper.getInstance().init(this)
                TrackHelper.getInstance().addGlobalParam("source_type", 2)
                // Because run is inline, this return leaves init itself, so the default config is
                // not built on top of the provided one.
                return
            }
        }

        TrackHelper.getInstance()
            .init(
                TrackConfig.Builder()
                    .setApplication(app)
                    .setMasHost(RequestEnvService.getInstance().masHost)
                    .setOmegaHost(RequestEnvService.getInstance().omegaHost)
                    .setParamsProvider(object : TrackConfig.ParamsProvider {
                        // The channel is always reported as an empty string.
                        override fun getChannel(): String = ""

                        override fun getVirtualPackageName(): String {
                            return OMEGA_VIRTUAL_PACKAGE_NAME
                        }

                        // The package name and company id are read from AppInfoService each time
                        // the tracker asks, not captured when init runs.
                        override fun getPackageName(): String {
                            return AppInfoService.getInstance().packageName
                        }

                        override fun getCompanyId(): String {
                            return AppInfoService.getInstance().companyId
                        }

                    })
                    .build()
            )
        // This repeats the global parameter set in the early-return branch, so both paths end with
        // the same source_type.
        TrackHelper.getInstance().addGlobalParam("source_type", 2)
    }
}
