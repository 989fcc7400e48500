/*
 * Reports the hh_receive_msg_sw tracking event when a dispatch bubble switch appears or is
 * filtered. It records the incoming dispatch alongside whatever dispatch is currently shown.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didi.sdk.business.api.TrackHelper
import com.didi.sdk.tools.utils.StringUtils

import java.util.HashMap

object DispatchOmegaUtil {

    /**
     * 接单泡开关的出现和筛选
     */
    fun reportReceiveMsgSwitch(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["dispatch_id"] = dispatchId
        map["dispatch_status"] = dispatchStatus
        map["is_filter"] = isFilter
        // dispatch_id and dispatch_status are always put into the map, even when null. The
        // current_* keys are added only when present.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            map["current_dispatch_id"] = currentDispatchId
        }

        if (currentDispatchStatus != null) {
            map["current_dispatch_status"] = currentDispatchStatus
        }
        TrackHelper.getInstance().trackEvent("hh_receive_msg_sw", map)
    }


}
