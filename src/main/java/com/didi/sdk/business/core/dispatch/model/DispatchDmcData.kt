package com.didi.sdk.business.core.dispatch.model

/** The body of a dispatch push (DMC type 991002). */
class DispatchDmcData {

    class Data {
        var status: Int? = null
        var dispatchId: String? = null
        var broadcast: Broadcast? = null
        var hookInfo: String? = null
    }

    /** The sound played for the push; volume is 1..5. */
    class Broadcast {
        var soundUrl: String? = null
        /**
         * Null when the push has no volume; otherwise 1 to 5.
         */
        var volume: Int? = null
    }
}
