package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.TrackHelper

/**
 * Reports a state-detection row: without a button label it is the row's display, with one it is
 * the tap on that button.
 */
object StateDetectTracker {

    @JvmStatic
    @JvmOverloads
    fun track(status: Int, type: Int, button: String? = null) {
        val params = HashMap<String, Any>()
        params["status"] = status
        params["type"] = type
        // A null button means a display event. Any label, even an empty one, makes it a click
        // event that carries the label.
        if (button == null) {
            TrackHelper.getInstance().trackEvent("hh_state_detect_sw", params)
        } else {
            params["button"] = button
            TrackHelper.getInstance().trackEvent("hh_state_detect_ck", params)
        }
    }
}
