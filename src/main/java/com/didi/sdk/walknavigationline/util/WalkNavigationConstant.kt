/*
 * Holds the distance thresholds, the request host and path, and the entrance keys used elsewhere
 * in walk navigation.
 */
package com.didi.sdk.walknavigationline.util

/**
 * 公共类
 */
class WalkNavigationConstant {

    companion object {

        /**
         * 终点最远距离显示步行导航线
         */
        const val DISTANCE_MAX = 400

        /**
         * 起终点最近距离显示直线
         */
        const val DISTANCE_MIN = 20

        /**
         * 请求域名
         */
        const val HOST = "https://api.map.example/"

        /**
         * 步行线的请求path
         */
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"

        /**
         * WalkNavigationOmegaUtil matches these entrance strings to choose the tracked event name.
         */
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        const val ON_TRIP_ENTRANCE = "on_trip"
        const val ORDER_END_ENTRANCE = "order_end"
    }
}
