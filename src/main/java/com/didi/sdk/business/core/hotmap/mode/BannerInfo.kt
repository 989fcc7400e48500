package com.didi.sdk.business.core.hotmap.mode

/** The news broadcast row: background colours, icon and text. */
data class BannerInfo(val colors: List<String>? = null, val imageUrl: String? = null, val text: String? = null)
