/*
 * Reports a walk-navigation display event through OmegaSDK, carrying an optional order id and a
 * status code; the entrance string picks the event name.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.ON_TRIP_ENTRANCE
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.ORDER_END_ENTRANCE
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.WAIT_PICK_ENTRANCE
import com.didichuxing.omega.sdk.init.OmegaSDK

/*
 * 打点工具类
 */
object WalkNavigationOmegaUtil {

    /**
     * These status codes are passed as the status parameter of trackWalkNavigationSW.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_NO_RESULT = 2
    const val STATUS_OVER_DISTANCE_LIMIT = 3
    const val STATUS_REQUEST_FAILED = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_RESULT_STRAIGHT_LINE= 6

    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val params = hashMapOf<String, Any?>()
        // orderId is added only when it is non-null and not blank, so an empty id leaves the key
        // out entirely.
        orderId?.let {
            if (it.isNotBlank()) {
                params["orderId"] = orderId
            }
        }
        params["status"] = status
        // Any unknown entrance falls back to the same event name as WAIT_PICK_ENTRANCE.
        val event = when (entranceSence) {
            WAIT_PICK_ENTRANCE -> {
                "map_walk_navigation_sw"
            }
            ON_TRIP_ENTRANCE -> {
                "map_dropoff_walk_navigation_sw"
            }
            ORDER_END_ENTRANCE -> {
                "map_finish_walk_navigation_sw"
            }
            else -> {
                "map_walk_navigation_sw"
            }
        }
        OmegaSDK.trackEvent(event, params)
    }
}
