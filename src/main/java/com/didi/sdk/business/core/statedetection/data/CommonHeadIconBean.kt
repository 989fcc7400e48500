package com.didi.sdk.business.core.statedetection.data

/** The image row at the head of the state-detection list. */
data class CommonHeadIconBean(val imageUrl: String? = null)
