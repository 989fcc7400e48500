package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.TrackHelper

/**
 * The home page's log and tracking events.
 */
object LogUtils {
    private const val TAG = "Home"

    /** A banner item was shown: its log data with the source, city and driver. */
    @JvmStatic
    fun reportExposure(logData: MutableMap<String, Any>, source: String, cityId: Int, driverId: String?) {
        // A copy, so the item's own logData stays unchanged. The keys set below override keys of
        // the same name from logData.
        val params = HashMap<String, Any?>(logData)
        params["source"] = source
        params["city_id"] = cityId
        // driverId may be null, and the event then carries a null driver_id.
        params["driver_id"] = driverId
        TrackHelper.getInstance().trackEvent("hh_home_banner_sw", params)
    }

    /** A banner item was tapped. */
    @JvmStatic
    fun reportClick(logData: MutableMap<String, Any>, source: String) {
        val params = HashMap<String, Any?>(logData)
        params["source"] = source
        TrackHelper.getInstance().trackEvent("hh_home_banner_ck", params)
    }

    /** A home card's button was tapped; data is the button's tracking data. */
    @JvmStatic
    fun reportCardClick(data: Any?) {
        TrackHelper.getInstance().trackEvent("hh_home_card_ck", mapOf("data" to data))
    }

    @JvmStatic
    fun log(msg: String) {
        LogService.getInstance().info(TAG, msg)
    }

    @JvmStatic
    fun getFragmentName(fragment: Fragment): String = fragment.javaClass.simpleName

    object Statistics {
        /** A message card was tapped on the page; content is the message's statistics content. */
        @JvmStatic
        fun report(page: String, content: String?) {
            TrackHelper.getInstance().trackEvent("hh_home_msg_ck", mapOf("page" to page, "content" to content))
        }
    }
}
