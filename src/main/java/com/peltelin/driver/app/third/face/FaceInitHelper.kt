/*
 * Sets up the face-verification service with a callback that sends each verification outcome to a
 * backend endpoint. init builds a config that binds the application, a fixed biz code, a host and
 * the callback, then passes it to the service singleton. Each report method unpacks its result
 * into query parameters, adds the current city id and the host from RequestEnvService, and sends
 * the request through NetClient. On a network error, the handler logs the failure and asks the
 * online-state service to refresh the state.
 */
package com.peltelin.driver.app.third.face

import android.app.Application
import com.didi.sdk.business.api.FaceVerifyConfig
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

object FaceInitHelper {
    private const val TAG = "FaceInitHelper"

    /**
     * JvmStatic lets Java callers use FaceInitHelper.init(app) without going through INSTANCE.
     */
    @JvmStatic
    fun init(app: Application) {
        // The service reaches the report methods below only through this callback instance, which
        // goes into the config.
        val faceVerifyCallback = FaceVerifyCallbackImpl()
        val faceVerifyConfig = FaceVerifyConfig.Builder()
            .application(app)
            .bizCode(3)
            .host("https://security.example")
            .callback(faceVerifyCallback)
            .build()

        // Nothing is registered until this call runs, so building the config on its own has no
        // effect.
        FaceVerifyService.getInstance().init(faceVerifyConfig)
    }

    /**
     * Both handled report methods follow the same pattern: log on success; on error, log and
     * request an online-state update.
     */
    private class FaceVerifyCallbackImpl: FaceVerifyConfig.Callback {
        /**
         * The car variant reports only the unified code and greatId, so it uses the shorter
         * request builder.
         */
        override fun reportCarFaceResult(bizCode: Int, resultUniCode: Int?, greatId: String?) {
            dNotifyCarFaceServiceStatus(bizCode, resultUniCode, greatId, object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                            LogService.getInstance().info(TAG, "Succeed in reportVerifyResult. $result")
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            LogService.getInstance().error(TAG, "Failed to reportVerifyResult")
                            // Reporting failed, so update the online state
                            OnlineStateService.getInstance().updateState(OnlineStateBusinessServiceProvider.StateRequest.create())

                        }

                    }
            )
        }

        override fun reportFaceVerifyResult(bizCode: Int, sessionId: String?, result: FaceVerifyServiceProvider.UserFaceVerifyResult) {
            // Each field of result becomes its own parameter, and any nullable value is passed to
            // the request builder as it is.
            dNotifyFaceServiceStatus(bizCode, sessionId, result.sessionId, result.uniCode, result.resultCode, result.subCode, result.message, object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    LogService.getInstance().info(TAG, "Succeed in reportVerifyResult. $response")
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    LogService.getInstance().error(TAG, "Failed to reportVerifyResult")
                    // Reporting failed, so update the online state
                    OnlineStateService.getInstance().updateState(OnlineStateBusinessServiceProvider.StateRequest.create())
                }

            })
        }

        override fun reportFaceVerifyServerError(bizCode: Int, code: Int, sessionId: String) {

        }


        /**
         * Two session ids are sent here: the one the service passes in goes as session_id, and the
         * one inside the verify result goes as face_ret_session_id.
         */
        private fun dNotifyFaceServiceStatus(
            bizCode: Int,
            sessionId: String?,
            resultSessionId: String?,
            resultUniCode: Int?,
            resultCode: Int?,
            resultSubCode: Int?,
            resultMessage: String?,
            callback: NetRequestCallback<BaseNetResponse>
        ) {
            val client = NetClient.getInstance()
            // The city id is read when the request is built, so it reflects the location at report
            // time rather than at init.
            val requestUri = NetRequest.Builder()
                .host(RequestEnvService.getInstance().getHost())
                .path("dNotifyFaceServiceStatus/index")
                .param("biz_code", bizCode)
                .param("session_id", sessionId)
                .param("face_ret_session_id", resultSessionId)
                .param("face_ret_code", resultUniCode)
                .param("face_ret_result_code", resultCode)
                .param("face_ret_result_sub_code", resultSubCode)
                .param("face_ret_result_msg", resultMessage)
                .param("city_id", LocationService.getInstance().getCityId())
                .build()

            // send delivers its outcome only through the callback, so the caller returns before
            // the report is acknowledged.
            client.send(requestUri, callback)
        }

        /**
         * This method uses the same path and host as dNotifyFaceServiceStatus, but it sends
         * great_id instead of the session and detailed result fields.
         */
        private fun dNotifyCarFaceServiceStatus(
            bizCode: Int,
            resultUniCode: Int?,
            greatId: String?,
            callback: NetRequestCallback<BaseNetResponse>
        ) {
            val client = NetClient.getInstance()
            val requestUri = NetRequest.Builder()
                .host(RequestEnvService.getInstance().getHost())
                .path("dNotifyFaceServiceStatus/index")
                .param("biz_code", bizCode)
                .param("face_ret_code", resultUniCode)
                .param("great_id", greatId)
                .param("city_id", LocationService.getInstance().getCityId())
                .build()

            client.send(requestUri, callback)
        }
    }
}
