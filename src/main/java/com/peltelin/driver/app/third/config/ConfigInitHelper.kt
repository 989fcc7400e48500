package com.peltelin.driver.app.third.config

import android.app.Application
import com.didi.sdk.business.api.NetworkClient
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.RequestFactory

object ConfigInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Sends one config request to the driver API v1 base URL for the current request
        // environment; the response is not read here.
        NetworkClient.getInstance().send(RequestFactory.Builder()
                .withContext(app)
                .baseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
                .path("dGetConfig/index")
                .build())
    }
}
