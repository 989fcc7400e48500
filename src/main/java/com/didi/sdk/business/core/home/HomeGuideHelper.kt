package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.util.LogUtils
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Asks the server for the guide of a home scene (32 is the listen-order guide) and keeps the last
 * answer.
 */
object HomeGuideHelper {
    @Volatile
    var lastGuide: HomeListenAssistant? = null
        private set

    @JvmStatic
    fun requestGuide(scene: Int) {
        HomeApiRequest.getOrderGuideInfo(scene.toString(), object : NetRequestCallback<HomeListenAssistant> {
            override fun onReceiveResponse(id: String?, value: HomeListenAssistant?) {
                // Stored as is, even when null; a failed request leaves the previous guide.
                // Answers for different scenes overwrite each other, and the last to arrive wins.
                lastGuide = value
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogUtils.log("guide $scene failed: ${response?.errno} ${response?.errmsg}")
            }
        })
    }
}
