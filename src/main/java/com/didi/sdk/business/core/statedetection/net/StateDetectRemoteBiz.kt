/*
 * Sends the driver state-detection requests, each stamped with latitude, longitude and city id
 * from LocationService and a host from RequestEnvService. The status check builds and sends its
 * request on a ThreadUtils worker and reports through the caller's callback. The order-list and
 * heat-map lookups switch to Dispatchers.IO and wrap the NetEngine callback in a cancellable
 * continuation, returning the response or throwing. The feature update also runs on IO but still
 * reports through a callback. The class has no fields, so calls need no order.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StateDetectRemoteBiz {
    /**
     * 请求订单开关检测接口
     */
    fun doOrderListeningStateCheckRequest(callback: NetRequestCallback<BaseNetResponse>?) {
        // The request is built inside the worker task, so message-notice status and location are
        // read when the task runs; the method itself returns at once.
        ThreadUtils.execute(Runnable {
            val request: NetRequest = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().getBaseUrl())
                    .path("dCheckDriverStatus")
                    .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isMessageNoticeEnabled) 1 else 0)
                    .param("lat", LocationService.getInstance().getLat())
                    .param("lng", LocationService.getInstance().getLng())
                    .param("city_id", LocationService.getInstance().getCityId())
                    .build()
            // The callback, null or not, is handed to NetEngine unchanged; the caller sees the
            // result only through it.
            NetEngine.getInstance().sendRequest(request, callback)
        })
    }

    /**
     * Returns the order list only when errno is 0; any other errno, a null body or a transport
     * error is thrown as an Exception carrying errmsg.
     */
    suspend fun requestCyborgOrder(): StateDetectSelectorOrderListResponse {
        return withContext(Dispatchers.IO) {
            // Only the builder is prepared here; build() runs inside the suspending block below.
            // session_id is System.currentTimeMillis(), so calls at 1000 ms and 1001 ms send
            // different ids.
            val builder = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().orderBaseUrl)
                    .path("dGetCyborgOrderList/index")
                    .method(NetRequestType.POST)

                    .param("detection_type", 1)
                    .param("order_type", 0)
                    .param("scene_type", 1)
                    .param("filter_type", 2)
                    .param("mic_status", if (AudioRecordService.getInstance().isRecording) 1 else 0)
                    .param("loop_type", 1)

                    .param("city_id", LocationService.getInstance().getCityId())
                    .param("is_auto", 0)
                    .param("online_status", 1)
                    .param("is_need_block", 1)
                    .param("origin_id", 15)
                    .param("view_type", 1)
                    .param("page_size", 6)
                    .param("sort_type", 0)
                    .param("session_id", System.currentTimeMillis())

                    .param("lat", LocationService.getInstance().getLat())
                    .param("lng", LocationService.getInstance().getLng())

            // Suspends the IO coroutine until one of the two callbacks fires; each branch resumes
            // the continuation exactly once, with either a value or an exception.
            suspendCancellableCoroutine { continuation: CancellableContinuation<StateDetectSelectorOrderListResponse> ->
                NetEngine.getInstance().sendRequest(builder.build(), object : NetRequestCallback<StateDetectSelectorOrderListResponse> {
                    override fun onReceiveResponse(id: String?, result: StateDetectSelectorOrderListResponse?) {
                        // Server-side failures arrive as normal responses: errno 3, for example,
                        // takes the exception path. A null result yields an Exception whose
                        // message is null.
                        if (result == null || result.errno != 0) {
                            continuation.resumeWithException(Exception(result?.errmsg))
                        } else {
                            continuation.resume(result)
                        }
                    }

                    // Here the response parameter is non-null, so errmsg is read without a safe
                    // call.
                    override fun onReceiveError(id: String?, response: BaseNetResponse) {
                        continuation.resumeWithException(Exception(response.errmsg))
                    }
                })
            }
        }
    }

    /**
     * Uses the same errno 0 success rule as requestCyborgOrder. It targets the main base URL
     * rather than the order URL, and builds the request before suspending.
     */
    suspend fun requestHotMapRecommend(): StateDetectHotMapRecommendResponse {
        return withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                    .path("dHeatMapRecommend")
                    .param("detection_type", 1)
                    .param("lat", LocationService.getInstance().getLat())
                    .param("lng", LocationService.getInstance().getLng())
                    .param("city_id", LocationService.getInstance().getCityId())
                    .host(RequestEnvService.getInstance().baseUrl)
                    .build()

            suspendCancellableCoroutine { continuation: CancellableContinuation<StateDetectHotMapRecommendResponse> ->
                NetEngine.getInstance().sendRequest(request, object : NetRequestCallback<StateDetectHotMapRecommendResponse> {
                    override fun onReceiveResponse(id: String?, result: StateDetectHotMapRecommendResponse?) {
                        if (result == null || result.errno != 0) {
                            continuation.resumeWithException(Exception(result?.errmsg))
                        } else {
                            continuation.resume(result)
                        }
                    }

                    // This override takes a nullable response, so a missing body produces an
                    // Exception with a null message.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        continuation.resumeWithException(Exception(response?.errmsg))
                    }
                })
            }
        }
    }

    /**
     * 请求更新司机特征接口
     */
    suspend fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>?) {
        // Nothing is returned: the function completes once sendRequest has been called on IO, and
        // the outcome reaches the caller only through callback.
        withContext(Dispatchers.IO) {
            // Reads the first feature's type; any failure here is ignored
            try {
                updateFeature?.get(0)?.type
            } catch (e: Throwable) {
            }
            // The request goes to the feature host as POST_JSON. update_features is the Gson JSON
            // of the whole list, so an empty list is sent as "[]" and a null list as "null".
            val request = NetRequest.Builder()
                    .host(RequestEnvService.getInstance().featureBaseUrl)
                    .path("dUpdateDriverFeature/index")
                    .method(NetRequestType.POST_JSON)

                    .param("ticket", DriverInfoService.getInstance().ticket)
                    .param("city_id", LocationService.getInstance().getCityId())
                    .param("lat", LocationService.getInstance().getLat())
                    .param("lng", LocationService.getInstance().getLng())
                    .param("access_key_id", AppInfoService.getInstance().accessKeyId)
                    .param("appversion", AppInfoService.getInstance().appVersion)
                    .param("update_features", Gson().toJson(updateFeature))
                    .build()
            NetEngine.getInstance().sendRequest(request, callback)
        }
    }
}
