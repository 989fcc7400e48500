package com.didi.sdk.business.core.hotmap.mode

/** A feature line of a card: text, highlighted part and an info bubble. */
data class ExtraInfo(
    val text: String? = null,
    val highlightText: String? = null,
    val highlightArg: String? = null,
    val textColor: String? = null,
    val bubbleText: String? = null,
    val iconUrl: String? = null
)
