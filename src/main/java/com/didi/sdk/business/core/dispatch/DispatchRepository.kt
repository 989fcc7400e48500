/*
 * Builds and sends the dispatch task's three POST requests (accept, end and detail) and turns each
 * net callback into the shared Callback. Every request starts from builder, which fixes the base
 * URL, path and method. Accept and end go through send; detail is sent directly. In both cases the
 * response object is handed on unchanged.
 */
package com.didi.sdk.business.core.dispatch

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * The dispatch server's requests, sent to the driver API of the request environment. Answers come
 * on the main thread: onSuccess with the parsed response, onFail with the error response.
 */
object DispatchRepository {

    /**
     * onSuccess gets a BaseNetResponse for accept and end and a DispatchDetailResponse for detail.
     * onFail always gets a BaseNetResponse.
     */
    interface Callback {
        fun onSuccess(result: Any?)

        fun onFail(error: Any?)
    }

    /**
     * The base URL is read from RequestEnvService on every call, so a change of environment
     * applies from the next request on.
     */
    private fun builder(path: String) = NetRequest.Builder()
        .setBaseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
        .path(path)
        .method(NetRequestType.POST)

    private fun send(request: NetRequest, callback: Callback) {
        NetRequestManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String, value: BaseNetResponse) = callback.onSuccess(value)

            override fun onReceiveError(id: String, response: BaseNetResponse) = callback.onFail(response)
        })
    }

    fun requestDispatchAccept(dispatchId: String, callback: Callback) {
        send(builder("dDispatchAccept").addParam("dispatch_id", dispatchId).build(), callback)
    }

    fun requestDispatchEnd(dispatchId: String, eventType: Int, callback: Callback) {
        send(builder("dDispatchEnd").addParam("dispatch_id", dispatchId).addParam("event_type", eventType).build(),
            callback)
    }

    /** The task's detail; a null lat or lng is not sent. */
    fun queryDispatchDetail(dispatchId: String?, lat: Double?, lng: Double?, callback: Callback) {
        val requestBuilder = builder("dDispatchDetail").addParam("dispatch_id", dispatchId)
        lat?.let { requestBuilder.addParam("lat", it) }
        lng?.let { requestBuilder.addParam("lng", it) }
        // The detail query does not use send because its callback is typed on
        // DispatchDetailResponse, so the parsed data field reaches onSuccess.
        NetRequestManager.getInstance().send(requestBuilder.build(), object : NetRequestCallback<DispatchDetailResponse> {
            override fun onReceiveResponse(id: String, value: DispatchDetailResponse) = callback.onSuccess(value)

            override fun onReceiveError(id: String, response: BaseNetResponse) = callback.onFail(response)
        })
    }
}
