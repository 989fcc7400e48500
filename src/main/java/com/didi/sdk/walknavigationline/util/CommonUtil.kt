/*
 * Converts points from the outer map model's LatLng into the common map model's LatLng, singly or
 * as a list, copying latitude and longitude unchanged.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.map.outer.model.LatLng

class CommonUtil {
    companion object {
        fun convertToCommonLatLng(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }

        /**
         * Keeps input order; an empty input yields an empty mutable list.
         */
        fun convertToCommonLatLngs(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            return mutableListOf<com.didi.common.map.model.LatLng>().apply {
                latLngs.forEach{
                    add(convertToCommonLatLng(it))

                }
            }
        }
    }
}
