/*
 * Sends drunk-report requests through DrunkReportApi and turns their network callbacks into a
 * simple succeed-or-fail pair on caller-supplied callbacks. requestWhenWaitPassenger fetches
 * report info for an order, and report submits an answer to a question. A response counts as
 * success only when it is non-null, has errno 0 and carries data. Every other response, and every
 * transport error, goes to the failure method. TripInfoPageReportCallback adds a broadcast on
 * success for the trip info page.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiTracker
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastTools
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor leaves the companion's functions as the only entry points.
 */
class DrunkReportHelper private constructor() {
    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)

        fun onReportFailed()
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    companion object {
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"
        const val REPORT_LOADING_TIMEOUT: Long = 6000
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(
                orderId,
                object : NetRequestCallback<DrunkReportInfo> {

                    override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                        // Any non-zero errno or missing data payload is reported as a failure, so
                        // callers never receive a partial result.
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onGetReportInfo(result.data)
                        } else {
                            callback.onGetReportInfoFailed()
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onGetReportInfoFailed()
                    }
                }
            )
        }

        // Overload for the trip info page; delegates to the generic ReportCallback variant.
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast is needed: without it, overload resolution picks this more specific variant
            // again and the call recurses forever.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Empty inputs are rejected before any network call, and the callback still receives
            // onReportFailed so the caller is not left waiting.
            if (StringUtils.isEmpty(orderId) ||
                StringUtils.isEmpty(questionId) ||
                StringUtils.isEmpty(answerType)
            ) {
                ApiTracker.getInstance().trace("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportApi.report(
                orderId!!,
                questionId!!,
                answerType!!,
                object : NetRequestCallback<DrunkReportResult> {

                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        if (result != null && result.errno == 0 && result.data != null) {
                            callback.onReportSucceed(result.data)
                        } else {
                            callback.onReportFailed()
                        }
                    }

                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                }
            )
        }
    }

    /**
     * Subclasses still have to implement onReportFailed. An override of onReportSucceed must call
     * super to keep the success broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastTools.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
