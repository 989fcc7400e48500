/*
 * Sends two dock analytics events, hh_dri_dock_ck and hh_dri_dock_sw, through the TrackHelper
 * singleton; both carry page and dock_status as parameters and differ only in event ID.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.TrackHelper

class AssistantWindowOmegaUtil {
    companion object{
        @JvmStatic
        fun trackDockCk(page:String, dock_status:String){
            TrackHelper.getInstance().trackEvent("hh_dri_dock_ck",
                    mapOf("page" to page, "dock_status" to dock_status))
        }

        @JvmStatic
        fun trackDockSw(page:String, dock_status:String){
            TrackHelper.getInstance().trackEvent("hh_dri_dock_sw",
                    mapOf("page" to page, "dock_status" to dock_status))
        }
    }
}
