/*
 * Sends a POST to the dDrunkReminder path with the order id as its only parameter, and hands the
 * reply to the caller's callback typed as DrunkWakeInfo; the function sits in the companion, so no
 * instance is needed.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType

class DrunkWakeBiz {
    companion object {
        /**
         * Sends the request and returns its tag for NetManager.cancelRequest; the callback comes
         * later, on the main thread.
         */
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>): Any? {
                val manager = NetManager.getInstance()
                // The host is looked up on every call, so each request uses the environment
                // current at that moment.
                val request = NetRequestBuilder.Builder()
                    .host(RequestEnvService.getInstance().getHost())
                    .path("dDrunkReminder")
                    .method(NetRequestType.POST)
                    .param("order_id", orderId)
                    .build()
                return manager.send(request, callback)
        }
    }
}
