package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadHelper

class DrunkWakeBiz {
    companion object {
        /**
         * Builds and sends the request on a ThreadHelper worker, so this returns at once and the
         * callback is not invoked on the caller's thread.
         */
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            ThreadHelper.execute {
                val manager = NetManager.getInstance()
                val builder = NetRequestBuilder.Builder()
                    .host(RequestEnvService.getInstance().getHost())
                    .path("dDrunkReminder")
                    .method(NetRequestType.POST)
                    .param("order_id", orderId)
                    .build()
                // The callback is handed straight to NetManager; this method adds no handling of
                // its own for failures.
                manager.send(builder, callback)
            }
        }
    }
}
