/*
 * Forwards analytics events to the imported tracking SDK, under a caller-named event key or,
 * through the one-argument overload, one fixed key.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {
    private const val REPORT_KEY = "tech_jvmti_apm"

    const val ENABLE = "enable"
    const val DISABLE = "disable"
    const val INFO = "info"
    const val ERROR = "error"

    const val JVMTI_STATE = "jvmti_state"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    /**
     * All payloads sent here share one event name; only their fields tell them apart.
     */
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

}
