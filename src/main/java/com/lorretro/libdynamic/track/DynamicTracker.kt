package com.lorretro.libdynamic.track

/**
 * Tracking of the dynamic pages: events go to the delegate the app registers at start.
 */
object DynamicTracker {

    /**
     * Null until the app registers one. Events sent before then are dropped by callers that check.
     */
    @JvmStatic
    var delegate: TrackerDelegate? = null

    interface TrackerDelegate {
        fun trackEvent(name: String, map: MutableMap<String, Any?>?)
        fun trackSampleEvent(eventId: String, map: Map<String, Any?>?, sample: Float)
    }
}
