package com.didi.sdk.business.core.hotmap.mode

/** The hot map's panel: the dispatch centre to drive to, the broadcast and the reward places. */
data class XHotMapInfoResponse(val data: XHotMapInfo? = null) {

    /**
     * rewardTitleUrl is the data the adapter gives the reward title row.
     */
    data class XHotMapInfo(
        val dispCenter: DispCenter? = null,
        val banner: BannerInfo? = null,
        val rewardTitleUrl: String? = null,
        val rewardRecommends: List<RewardRecommend>? = null
    )

    /**
     * Coordinates default to 0.0 when the answer leaves them out.
     */
    data class DispCenter(
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val name: String? = null,
        val recommendLabelUrl: String? = null,
        val extTile: String? = null,
        val distDesc: String? = null,
        val extInfos: List<ExtraInfo>? = null,
        val recommendTags: List<RecommendTag>? = null,
        val recommendLabels: List<RecommendLabel>? = null
    )
}
