/*
 * Initializes the permission service for the given application and links it to the online state
 * service. Once the permission flow reports that it has finished, a default online-state request
 * is sent.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionService.getInstance()
                .init(PermissionConfig.Builder()
                        .setApplication(app)
                        .setType(2)
                        .setCallback(object : PermissionConfig.Callback {
                            // This runs only when PermissionService invokes the callback, so the
                            // online-state request waits for the permission flow rather than being
                            // sent during init.
                            override fun onFinish() {
                                // hand the default request over to the online state service
                                OnlineStateBusinessService.getInstance()
                                        .request(OnlineStateBusinessServiceProvider.StateRequest.createDefault())
                            }
                        })
                        .build())
    }
}
