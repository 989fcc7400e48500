/*
 * Builds a POST request to the voice assistant interact path and hands it to the shared request
 * manager. The request carries the intention, the scene and order fields, and the current
 * location.
 */
package com.peltelin.driver.order_serving.voiceassistant.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.voiceassistant.model.VoiceAssistantInteractResponse

class VoiceAssistantRequest {

    /**
     * The callback is set to run on the main thread. Latitude and longitude are read on each call,
     * not when the class is created. The return value is whatever the manager's send returns.
     */
    fun postVoiceAssistant(
        intention: String?, intentionScene: Int?, sceneId: Int?,
        processId: String?, orderId: String?,
        callback: NetRequestCallback<VoiceAssistantInteractResponse>?
    ): Any? = NetRequest.Builder()
        .setBaseUrl(RequestEnvService.getInstance().getBaseUrl())
        .setPath("dVoiceAssistant/interact")
        .setRequestType(NetRequestType.POST)
        .setThreadType(ThreadType.MAIN)
        .addParam("intention", intention)
        .addParam("intention_scene", intentionScene)
        .addParam("scene_id", sceneId)
        .addParam("process_id", processId)
        .addParam("oid", orderId)
        .addParam("lat", LocationService.getInstance().getLat())
        .addParam("lng", LocationService.getInstance().getLng())
        .build().let { NetRequestManager.getInstance().send(it, callback) }
}
