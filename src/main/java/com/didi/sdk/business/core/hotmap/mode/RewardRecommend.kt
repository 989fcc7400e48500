package com.didi.sdk.business.core.hotmap.mode

/** A reward recommendation: a place with its distance, features, tags and labels. */
class RewardRecommend(
    private val title: String? = null,
    private val distanceDesc: String? = null,
    private val lat: Double = 0.0,
    private val lng: Double = 0.0,
    private val tags: List<RecommendTag>? = null,
    private val extraInfo: List<ExtraInfo>? = null,
    private val labels: List<RecommendLabel>? = null
) {
    /**
     * Each getter returns null, or 0.0 for a coordinate, when the answer left the value out.
     */
    fun title() = title
    fun distanceDesc() = distanceDesc
    fun lat() = lat
    fun lng() = lng
    fun tags() = tags
    fun extraInfo() = extraInfo
    fun labels() = labels
}
