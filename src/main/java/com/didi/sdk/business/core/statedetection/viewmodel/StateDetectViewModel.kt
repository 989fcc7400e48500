/*
 * Runs a driver state-detection flow and publishes its results through three LiveData streams: a
 * status, the pushed state, and common order/heat-map data. startDetect arms a 20-second timeout
 * and sends a request; a failed request cancels the timeout and reports Error. A successful
 * request only waits for handlePush, whose parsed message cancels the timeout.
 * requestCyborgOrderAndHotMapRecommend then loads the extra data and marks Success once pushed
 * state exists. The shared timeout Runnable is removed on error, on push or in onCleared, so
 * Timeout is reported only when none of these happen first.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BizLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectPushBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.HandlerUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel: ViewModel() {

    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * In milliseconds: 20 * 1000 gives 20000 ms.
         */
        private const val TIME_OUT = 20 * 1000L
    }

    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()

    /**
     * 请求状态。Error 为请求接口返回错误；Success 状态成功；Loading 加载中；Timeout 超时且未收到推送
     */
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    /**
     * 状态输出(推送消息内容)
     */
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    /**
     * 状态输出(通用)
     */
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    /**
     * One instance is shared, so every removeCallbacks call below cancels exactly the timer that
     * startDetect posted.
     */
    private val mTimeoutRunnable = Runnable {
        BizLogger.instance.info(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout
    }


    /**
     * 上线检测
     */
    fun startDetect() {
        // The timer is posted before the request, so even a request that never answers ends in
        // Timeout unless a push or error arrives first.
        BizLogger.instance.info(TAG, "startDetect")
        // 20s 超时
        HandlerUtil.postDelayed(mTimeoutRunnable, TIME_OUT)
        // 请求接口
        StateDetectNet().requestStateDetect(object : NetRequestCallback<BaseNetResponse> {
            // A response with errno 0 sets no status here; success is reported only after the push
            // arrives and the common data is requested.
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A null response or any nonzero errno, for example 1, counts as an error, the
                // same as a transport failure.
                if (null == response || response.errno != 0) {
                    HandlerUtil.removeCallbacks(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Error
                }
            }

            // Failure path: the timer is cancelled first so a later Timeout cannot overwrite
            // Error.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                HandlerUtil.removeCallbacks(mTimeoutRunnable)
                _stateDetectStatus.value = StatusResult.Error
            }
        })
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }

    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }

    /**
     * The push is parsed in two stages: the outer JSON first, then the strongInfo and weakInfo
     * fields of the result are parsed again into lists.
     */
    fun handlePush(msg: String) {
        try {
            BizLogger.instance.info(TAG, "handlePush msg: $msg")
            // 推送状态处理
            // gson 解析
            val pushBean = Gson().fromJson(msg, StateDetectPushBean::class.java)

            // The TypeToken keeps the generic list element type, which a plain class literal would
            // lose at runtime.
            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo?>?>() {}.type
            val strongInfo: List<StateDetectBean.StrongInfo> = Gson().fromJson(pushBean.strongInfo, strongInfoType)

            val weakInfoType = object : TypeToken<List<StateDetectBean.WeakInfo?>?>() {}.type
            val weakInfo: List<StateDetectBean.WeakInfo> = Gson().fromJson(pushBean.weakInfo, weakInfoType)

            // copy takes arguments by position, so this order must match the order of
            // StateDetectBean's constructor parameters.
            _stateDetectData.value = StateDetectBean().copy(pushBean.status, pushBean.subStatus, pushBean.type,
                strongInfo,
                pushBean.bizCode, pushBean.extra, weakInfo, pushBean.version)
            BizLogger.instance.info(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")

            // 如果推送来了后,及时remove 超时任务
            if (_stateDetectData.value != null) {
                // Once a push is parsed, Timeout can no longer be reported for this detection.
                HandlerUtil.removeCallbacks(mTimeoutRunnable)
                BizLogger.instance.info(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: java.lang.Exception) {
            // On malformed JSON the earlier data, the status and the pending timer are all left
            // unchanged.
            BizLogger.instance.info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * With needRequest false, only the status is promoted to Success, and only when a push has
     * already been stored.
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BizLogger.instance.info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            // 实时订单和热力图推荐请求
            viewModelScope.launch {
                // supervisorScope keeps a failure in one async request from cancelling the other;
                // each await catches its own exception and gives null.
                supervisorScope {
                    val cyBorgOrderJob = async { StateDetectNet().requestCyborgOrder() }
                    val hotMapRecommendJob = async { StateDetectNet().requestHotMapRecommend() }

                    val cyBorgOrder = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        BizLogger.instance.error(TAG, "cyBorgOrder:$e")
                        null
                    }

                    val hotMapRecommend = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        BizLogger.instance.error(TAG, "hotMapRecommend:$e")
                        null
                    }
                    // 正常状态
                    _stateDetectCommonData.value = CommonDataBean().copy(cyBorgOrder?.orderList(), hotMapRecommend?.recommendList())
                    // Data is published even when both requests fail, with both lists null, before
                    // the status is updated.
                    BizLogger.instance.info(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")

                    // Without a stored push, the status keeps its previous value, such as Loading
                    // or Timeout.
                    if (_stateDetectData.value != null) {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }

        } else {
            // 推送状态正常
            if (_stateDetectData.value != null) {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }


    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        viewModelScope.launch {
            // The result is delivered only through the caller's callback; this ViewModel's
            // LiveData is not changed.
            StateDetectNet().requestUpdateDriverFeature(updateFeature, callback)
        }
    }

    override fun onCleared() {
        // Removes the pending timer so it cannot post Timeout after this ViewModel is cleared.
        HandlerUtil.removeCallbacks(mTimeoutRunnable)
    }



}
