/*
 * Sends every hot-map event to TrackHelper through track. HotMapTrack and RecommendTracker also
 * call track.
 */
package com.didi.sdk.business.core.hotmap.track

import com.didi.sdk.business.api.TrackHelper
import com.didi.sdk.business.core.hotmap.mode.RecommendTag

/** The hot map's events, sent through TrackHelper. */
object HotMapTracker {

    @JvmStatic
    fun expose() = track("hh_hotmap_recommend_title_sw", emptyMap())

    /**
     * Tag texts are joined with commas, and a null text becomes empty. Tags A, null, B give
     * "A,,B". A null list gives an empty string.
     */
    @JvmStatic
    fun clickRecommend(tags: List<RecommendTag>?) =
        track("hh_hotmap_reward_nav_ck", mapOf("tags" to tags.orEmpty().joinToString(",") { it.text.orEmpty() }))

    @JvmStatic
    fun track(eventId: String, params: Map<String, Any?>) = TrackHelper.getInstance().trackEvent(eventId, params)
}
