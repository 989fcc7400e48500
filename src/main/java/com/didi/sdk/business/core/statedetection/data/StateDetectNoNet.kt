package com.didi.sdk.business.core.statedetection.data

/** The row shown when the phone has no network. */
data class StateDetectNoNet(val title: String? = null, val content: String? = null)
