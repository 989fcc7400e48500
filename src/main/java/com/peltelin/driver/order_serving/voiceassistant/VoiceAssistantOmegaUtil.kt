/*
 * Reports a voice assistant card display event through TrackHelper.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.TrackHelper

class VoiceAssistantOmegaUtil {

    companion object {
        //播报卡片展示打点
        @JvmStatic
        fun voiceAssistantCardShow(orderId:String?): Unit{
            val map: MutableMap<String, Any> = mutableMapOf()
            // A null order id leaves the map empty, but the event is still tracked.
            orderId?.let {
                map["order_id"] = it
            }
            TrackHelper.getInstance().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
