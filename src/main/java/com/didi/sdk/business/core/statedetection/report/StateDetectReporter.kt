package com.didi.sdk.business.core.statedetection.report

import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker

/** The rows' reporter; it reports through StateDetectTracker, which has the same role. */
class StateDetectReporter {

    /**
     * JvmOverloads gives Java callers a two-argument report, which tracks a display rather than a
     * click.
     */
    @JvmOverloads
    fun report(status: Int, type: Int, button: String? = null) {
        StateDetectTracker.track(status, type, button)
    }

    companion object {
        @JvmStatic
        val reporter = StateDetectReporter()
    }
}
