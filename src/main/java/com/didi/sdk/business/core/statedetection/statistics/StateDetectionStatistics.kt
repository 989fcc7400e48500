package com.didi.sdk.business.core.statedetection.statistics

import com.didi.sdk.business.api.TrackHelper

/** Shows and clicks of the state-detection blocks, sent as tracking events. */
object StateDetectionStatistics {

    @JvmStatic
    val hotMapRecommend = Block("hotmap_recommend")

    /**
     * The name becomes the block parameter of both the show and the click event.
     */
    class Block(private val name: String) {
        fun onShow() = TrackHelper.getInstance().trackEvent("hh_state_detect_block_sw", mapOf("block" to name))

        fun onClick() = TrackHelper.getInstance().trackEvent("hh_state_detect_block_ck", mapOf("block" to name))
    }
}
