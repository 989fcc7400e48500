package com.didi.sdk.business.core.statedetection.data

/** The hot-map recommendation card of the state-detection page. */
class StateDetectHotMapRecommendResponse(val data: RecommendData? = null) {

    /** The card's image, its "more" text and the recommended places. */
    class RecommendData(
        val recommendItems: List<RecommendItem>? = null,
        val imageUrl: String? = null,
        val moreText: String? = null
    ) {
        /** A recommended place; [isLast] marks the last of the card. */
        class RecommendItem(
            val name: String? = null,
            val distanceDesc: String? = null,
            val lat: Double = 0.0,
            val lng: Double = 0.0
        ) {
            /**
             * This is not filled from server data. Whoever builds the list sets it on the final
             * item so that item's divider is hidden.
             */
            var isLast: Boolean = false
        }
    }
}
