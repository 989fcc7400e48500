package com.didi.sdk.business.core.hotmap.mode

/** A tag of a card, drawn by HotMapV2CardItemTagView. */
data class RecommendTag(val text: String? = null, val textColor: String? = null, val bgColor: String? = null)
