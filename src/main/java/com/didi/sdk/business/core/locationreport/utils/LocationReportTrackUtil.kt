/*
 * Counts location upload failures and sends one tracking event each time the count reaches a limit
 * read from a remote toggle. The companion's init reads the toggle and registers itself as its
 * listener, so the limit is refreshed whenever the toggle changes. Callers invoke
 * trackLocReportErr on each failure, and resetLocReportErrCount starts the count over. A limit of
 * zero or less turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackHelper
import com.didi.sdk.business.api.TrackLogger
import com.didichuxing.apollo.sdk.IToggle

/**
 * 根据开关 kfdriver_mixing_err_report 的参数 loc_report_err_count_down，坐标流上报连续失败达到该次数后上报一次埋点
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        /**
         * Failures since the last reset or the last event sent.
         */
        private var locUploadErrCount = 0
        /**
         * Threshold taken from the toggle parameter; zero means monitoring is off.
         */
        private var locUploadErrCountLimit = 0

        /**
         * These values are sent as err_type in the tracking event.
         */
        const val ERR_TYPE_LOC_EMPTY = 1
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType


        /**
         * Runs on first access to the companion, so the limit is loaded before any tracking call
         * reads it.
         */
        init {
            val locUploadErrCountLimitToggle: IToggle = ToggleManager.getInstance()
                .getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(locUploadErrCountLimitToggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle = toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // If there is no experiment, the limit falls back to 0, which turns tracking off
                // just as a closed toggle does.
                locUploadErrCountLimit =
                    toggle.getExperiment()?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                TrackLogger.getInstance()
                    .log("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                TrackLogger.getInstance().log("${TAG}坐标流上传异常监控已禁用")
            }
        }


        @JvmStatic
        fun resetLocReportErrCount() {
            // After a reset, the next threshold is counted from zero.
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            if (locUploadErrCountLimit <= 0) {
                // online config toggle is closed
                return
            }
            // With a limit of 3, the third failure in a row logs and tracks only that call's
            // errType, then the count returns to 0.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                TrackLogger.getInstance().log("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                TrackHelper.getInstance()
                    .track(
                        "tech_loc_report_fail", mapOf(
                            "err_type" to errType
                        )
                    )
                // clear err count
                locUploadErrCount = 0
            }
        }


    }


}
