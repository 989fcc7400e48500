/*
 * Reports a tap on the top card as one event with the dispatch centre's name, latitude and
 * longitude, sent through HotMapTracker.track.
 */
package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.business.core.hotmap.track.HotMapTracker

/** The top card's event. */
object HotMapTrack {

    @JvmStatic
    fun trackClick(dispCenter: XHotMapInfoResponse.DispCenter) = HotMapTracker.track(
        "hh_hotmap_top_nav_ck", mapOf("name" to dispCenter.name, "lat" to dispCenter.lat, "lng" to dispCenter.lng)
    )
}
