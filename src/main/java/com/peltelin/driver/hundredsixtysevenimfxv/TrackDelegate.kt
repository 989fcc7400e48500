/*
 * Routes the dynamic library's tracking calls to the app's event reporter, passing each event name
 * and its parameter map straight through.
 */
package com.peltelin.driver.hundredsixtysevenimfxv

import com.didi.sdk.business.api.ag
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {
    /**
     * A null map is forwarded as is, with no filtering in this method.
     */
    override fun trackEvent(name: String, map: MutableMap<String, Any?>?) {
        ag.hundredsixtysevenwraauan().hundredsixtysevenwraauan(name, map)
    }

    override fun trackSampleEvent(eventId: String, map: Map<String, Any?>?, sample: Float) {
        // reported with a fixed sample rate of 1
        ag.hundredsixtysevenwraauan().hundredsixtysevenwraauan(eventId, map, 1F)
    }
}
