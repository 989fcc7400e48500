/*
 * Reports logout tracking events through the shared TrackHelper, as static methods that Java
 * callers can use.
 */
package com.didi.sdk.foundation.passport.util

import com.didi.sdk.business.api.TrackHelper

class PassportTrackUtil {
    companion object {
        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // When params is omitted, the map still carries the "params" key with a null value.
            TrackHelper.getInstance().trackEvent("tech_kickoff_report", mapOf("scene" to scene,
                    "params" to params))
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            TrackHelper.getInstance().trackEventWithoutParams("hh_driver_login_en")
        }
    }
}
