package com.didi.sdk.the_one_executors.util

/** Other name of [LogUtil]. */
typealias ExecutorLogger = LogUtil
