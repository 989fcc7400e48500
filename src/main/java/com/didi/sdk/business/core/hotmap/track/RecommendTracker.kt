/*
 * Reports navigation taps on recommended places and their exposures, each with the place's title
 * and coordinates.
 */
package com.didi.sdk.business.core.hotmap.track

import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse

/** Events of the recommended places. */
object RecommendTracker {

    @JvmStatic
    fun trackNaviClick(item: RecommendListResponse.RecommendItem) =
        HotMapTracker.track("hh_hotmap_recommend_nav_ck", params(item))

    @JvmStatic
    fun trackExposure(item: RecommendListResponse.RecommendItem?) {
        // A null item sends no exposure event.
        item ?: return
        HotMapTracker.track("hh_hotmap_recommend_sw", params(item))
    }

    private fun params(item: RecommendListResponse.RecommendItem) =
        mapOf("title" to item.title, "lat" to item.lat, "lng" to item.lng)
}
