package com.didi.sdk.business.core.dispatch.api

/** The state of the last dispatch accept request. */
object DispatchRequest {

    enum class RequestResult(val code: Int) {
        REQUEST_ING(1),
        REQUEST_SUCCESS(2),
        REQUEST_FAIL(3)
    }

    /**
     * Holds a RequestResult code (1 to 3); it is 0 until the first update.
     */
    @JvmStatic
    @Volatile
    var requestState: Int = 0
        private set

    @JvmStatic
    fun updateRequestState(state: Int) {
        requestState = state
    }
}
