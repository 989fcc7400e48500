package com.didi.sdk.business.core.broadorder.model

/** The end of the grab ("strive") for a broad order; posted when the grab is given up. */
data class BroadOrderStriveResult(val orderId: String?)
