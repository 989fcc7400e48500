/*
 * Turns marketing push payloads into HomeMsg objects and passes them to MsgCenter. onReceive
 * converts the JSON object to a string, and parseHomeMsg maps it with Gson and stamps the driver
 * uid. A null payload or a failed parse is dropped without reaching MsgCenter.
 */
package com.peltelin.driver.message.push

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.center.MsgCenter
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONObject

class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data != null) {
            val realData = data.toString()
            if (realData != null) {
                val homeMsg = parseHomeMsg(realData)
                if (homeMsg != null) {
                    MsgCenter.handle(homeMsg)
                }
            }
        }
    }

    private fun parseHomeMsg(json: String?): HomeMsg? {
        var homeMsg: HomeMsg? = null
        try {
            // Malformed JSON throws JsonSyntaxException, which is logged and leaves homeMsg null.
            homeMsg = Gson().fromJson(json, HomeMsg::class.java)
        } catch (ex: JsonSyntaxException) {
            LogService.getInstance().error("HomeMsg", "Failed to parse data. ", ex)
        }
        if (homeMsg != null) {
            // Replaces any uid Gson parsed from the payload with the current driver's uid.
            homeMsg.mUid = DriverInfoService.getInstance().uid
        }
        return homeMsg
    }
}
