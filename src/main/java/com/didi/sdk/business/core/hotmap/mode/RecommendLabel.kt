package com.didi.sdk.business.core.hotmap.mode

/** A marketing label of a card. */
data class RecommendLabel(val text: String? = null, val textColor: String? = null, val bgColor: String? = null)
