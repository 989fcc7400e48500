package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.TrackHelper

object HHMsgOmegaUtil {

    private val EVENT_ID_PREFIX = "hh_"

    /**
     * 上报消息条目曝光事件
     * @param page page值
     * @param statisticsContent 统计内容
     */
    @JvmStatic
    fun hh_msg_item_sw(page: String?, statisticsContent: String?) {
        // Null arguments are left out of the map rather than sent as empty values.
        val params = HashMap<String, String>()
        page?.let { params["page"] = it }
        statisticsContent?.let { params["statistics_content"] = it }
        //组装事件 ID, 采用 hh_ 作为固定前缀
        TrackHelper.getInstance().trackEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
