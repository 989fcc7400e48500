/*
 * Uploads a call's status to the server by building a request to the dUploadCallStatus path on the
 * environment's host URL. The request carries the order, phone and status fields and runs on a
 * background thread.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.tools.utils.ThreadUtils

class SmartCallingBiz {
    companion object {
        /**
         * JvmStatic lets Java callers reach this without going through Companion.
         */
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?, phoneType: Int?, status: Int?,
            oid: String?, callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // Work runs on a ThreadUtils task, so the caller is not blocked by request building or
            // sending.
            ThreadUtils.execute(Runnable {
                val builder = RequestBuilder.Builder()
                // The host is read when the task runs, not when the method is called.
                val requestEnv = RequestEnvService.getInstance()
                val request = builder
                    .baseUrl(requestEnv.hostUrl)
                    .path("dUploadCallStatus")
                    .param("oid", oid)
                    .param("phone_id", phoneId)
                    .param("phone_type", phoneType)
                    .param("status", status)
                NetEngine.getInstance().execute(request.build(), callback)
            })
        }
    }
}
