package com.didi.sdk.business.core.hotmap.mode

/** The recommended places near the driver, with the title of their section. */
data class RecommendListResponse(val title: String? = null, val recommendList: List<RecommendItem>? = null) {

    /**
     * lat and lng default to 0.0, so an absent coordinate reads as 0.0. In NaviInfo a null
     * guideUrl means there is no guide page.
     */
    data class RecommendItem(
        val title: String? = null,
        val distanceDesc: String? = null,
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val naviInfo: NaviInfo? = null,
        val labels: List<RecommendLabel>? = null
    )

    /** The rate tag of a place, with an optional guide page. */
    data class NaviInfo(
        val bgColor: String? = null,
        val imageUrl: String? = null,
        val text: String? = null,
        val textColor: String? = null,
        val highlightText: String? = null,
        val highlightColor: String? = null,
        val guideUrl: String? = null,
        val guideIconUrl: String? = null
    )
}
