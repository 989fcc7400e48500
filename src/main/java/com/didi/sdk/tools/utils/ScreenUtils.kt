package com.didi.sdk.tools.utils

/** Other name of [ScreenUtil]. */
typealias ScreenUtils = ScreenUtil
