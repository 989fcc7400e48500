package com.didi.tools.performance.hook.utils

/**
 * The once-only report flags of ReportUtils: the same "performance_tihook" store as SpUtils.instance
 * (keys SpUtils.IS_REPORTED and SpUtils.IS_INIT_REPORTED).
 */
object ReportFlags {
    @JvmStatic
    fun store(): SpUtils = SpUtils.instance
}
