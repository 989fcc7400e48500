package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import org.json.JSONObject

/**
 * Marketing messages of the hh channel (data type [MARKETING_DATA_TYPE]): subclasses get each
 * message's data.
 */
abstract class HhMarketingMsgDiPushListener : HhAbsNormalDiPushListener() {

    /**
     * Final, so subclasses receive only data type 1001.
     */
    final override fun getHhPushDataType(): Int = MARKETING_DATA_TYPE

    abstract override fun onReceive(data: JSONObject?)

    companion object {
        const val MARKETING_DATA_TYPE = 1001
    }
}
