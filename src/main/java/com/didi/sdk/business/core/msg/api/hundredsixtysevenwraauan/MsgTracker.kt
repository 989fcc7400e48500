package com.didi.sdk.business.core.msg.api.hundredsixtysevenwraauan

/**
 * Holds the tracker delegate the message centre was configured with.
 */
object MsgTracker {

    interface ITrackerDelegate

    @Volatile
    var tracker: ITrackerDelegate? = null
        /**
         * Only setTracker writes it. Volatile makes that write visible to every thread.
         */
        private set

    @JvmStatic
    fun setTracker(tracker: ITrackerDelegate?) {
        this.tracker = tracker
    }
}
