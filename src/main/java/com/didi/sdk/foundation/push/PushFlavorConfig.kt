/*
 * Requests a push ticket at /passport/login/v5/pushTicket when the push config opts in to handling
 * kick-off errors, and reports the outcome to a connection-state callback. It also merges the
 * extra push-ID upload parameters supplied by the config's callback. addPushOnKickOffError resets
 * a retry counter kept in the companion object and then calls requestPushTicket. An errno of 50000
 * triggers at most one resend.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

internal class PushFlavorConfig {

    companion object {
        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // Reset first so each new kick-off sequence gets the full retry allowance, because the
            // counter is shared by all callers.
            mRetry = 0
            requestPushTicket(callback)
        }

        // Sends the push ticket request; retries share the counter reset by addPushOnKickOffError
        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            val pushConfig = PushService.getInstance().pushConfig
            // Without a config that opts in, -1 is reported at once and no request is sent.
            if (pushConfig == null || !pushConfig.getNeedHandleKickOffError()) {
                callback?.onFailure(-1)
                return
            }
            val request = NetRequest.Builder()
                .setCommonParams(NetManager.getCommonParams(PushLog2.token))
                .setPath("/passport/login/v5/pushTicket")
                .addParam("q", Gson().toJson(mapOf("appid" to PushLog2.appId, "ticket" to PushLog2.ticket)))
                .build()
            NetManager.getInstance().send(request, object: NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                    // A null callback means the response is ignored entirely, so no retry happens
                    // either.
                    if (callback != null) {
                        when (value.errno) {
                            0 -> {
                                callback.onSuccess()
                            }
                            // With MAX_RETRY at 1, a first 50000 raises mRetry to 1 and resends
                            // the request, and a second 50000 reports failure with that errno.
                            ERROR_INTERNAL -> {
                                if (mRetry < MAX_RETRY) {
                                    mRetry++
                                    requestPushTicket(callback)
                                } else {
                                    callback.onFailure(value.errno)
                                }
                            }
                            else -> callback.onFailure(value.errno)
                        }
                    }
                }

                // Transport-level errors are not retried and are always reported as -1.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback?.onFailure(-1)
                }
            })
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val pushConfig: PushConfig? = PushService.getInstance().getPushConfig()
            var params: MutableMap<String, Any?>? = null
            if (pushConfig != null) {
                params = pushConfig.getCallback()?.getParams()
            }
            // Config params overwrite entries with the same key already in map, and the map that
            // was passed in is changed and returned.
            if (params != null && !params.isEmpty()) {
                map.putAll(params)
            }
            return map
        }

        private const val ERROR_INTERNAL = 50000
        private const val MAX_RETRY = 1
        private var mRetry = 0
    }
}
