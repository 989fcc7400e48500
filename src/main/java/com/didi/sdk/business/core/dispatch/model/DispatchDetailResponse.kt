package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a dispatch detail query. */
class DispatchDetailResponse : BaseNetResponse() {

    var data: Data? = null

    class Data {
        var dispatchId: String? = null
        /**
         * Null when the answer has no status; otherwise one of the DispatchTaskStatus codes.
         */
        var status: Int? = null
    }

    /** The states of a dispatch task. */
    enum class DispatchTaskStatus(val code: Int) {
        ACCEPT(1),
        NAVI(2),
        WAIT(3)
    }
}
