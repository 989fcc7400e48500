package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.NetworkClient
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.RequestFactory
import com.didi.sdk.business.api.config.ConfigUpdater
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.spi.ServiceLoader

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Sends one config request to the driver API v1 base URL for the current request
        // environment; the answer goes to the registered config updaters, higher priority first.
        NetworkClient.getInstance().send(RequestFactory.Builder()
                .withContext(app)
                .baseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
                .path("dGetConfig/index")
                .build(), object : NetRequestCallback<String> {
                    override fun onReceiveResponse(id: String, value: String) =
                        ServiceLoader.load(ConfigUpdater::class.java).sortedByDescending { it.priority }.forEach { it.update(value) }

                    override fun onReceiveError(id: String, response: BaseNetResponse) {}
                })
    }
}
