/*
 * Implements the dispatch service provider interface: it starts the navigation and waiting
 * screens, sends accept and end requests, and reacts to dispatch pushes. Accept requests go
 * through DispatchRepository and mark DispatchRequest's request state as in progress, then success
 * or fail. registerDispatchDMCListener creates one push listener, stored in a field and reused by
 * later register and unregister calls. An incoming push is either dropped or passed to
 * handleDispatchPush, which plays the voice prompt, stores the pushed dispatch id in
 * DriverInfoStorage and refreshes HomeDispatchStatus. The dispatch screens are closed by finishing
 * matching activities taken from ContextProviderService.
 */
package com.didi.sdk.business.core.dispatch.impl

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.didi.nav.sdk.driver.utils.NaviUtils
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.VoiceTipsPlayer
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushManager
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.DispatchRepository
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.activity.DispatchNaviActivity
import com.didi.sdk.business.core.dispatch.activity.DispatchWaitActivity
import com.didi.sdk.business.core.dispatch.api.DispatchRequest
import com.didi.sdk.business.core.dispatch.util.DispatchOmegaUtil
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.business.core.home.api.DispatchInterfaceModel
import com.didi.sdk.business.core.home.api.HomeDispatchStatus
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Registered through the SPI annotation as the implementation of DispatchBusinessServiceProvider,
 * so callers reach it through that interface.
 */
@ServiceProvider(DispatchBusinessServiceProvider::class)
class DispatchBusinessServiceProviderImpl : DispatchBusinessServiceProvider {

    private val TAG = "DispatchBusinessService -> "

    /**
     * Created on the first registerDispatchDMCListener call and never cleared, so unregistering
     * and registering again uses the same listener object.
     */
    private var listener: DmcDiPushListener<DispatchDmcData.Data>? = null

    override fun startDispatchNaviActivity(naviActivityData: DispatchInterfaceModel.DispatchNaviActivityModel) {
        // When checkNaviParams returns true, no activity is started.
        if (NaviUtils.checkNaviParams(naviActivityData.context, naviActivityData.endPoint, naviActivityData.endPointPoiName, false)) return
        val intent = Intent(naviActivityData.context, DispatchNaviActivity::class.java)
        // DispatchNaviActivity reads these extras by these exact keys, so renaming a key here
        // means the activity must change too.
        intent.putExtra("start_point", naviActivityData.startPoint)
        intent.putExtra("end_point", naviActivityData.endPoint)
        intent.putExtra("end_point_poiid", naviActivityData.endPointPoiId)
        intent.putExtra("end_point_poiname", naviActivityData.endPointPoiName)
        intent.putExtra("driver_info", naviActivityData.driverInfo)
        intent.putExtra("city_id", naviActivityData.cityId)
        intent.putExtra("isMultiRoute", naviActivityData.isMultiRoute)
        intent.putExtra("dispatchId", naviActivityData.dispatchId)
        naviActivityData.context.startActivity(intent)
    }

    override fun startDispatchWaitActivity(dispatchId: String?, context: Context?) {
        // With a null context nothing is started.
        if (context == null) return
        val intent = Intent(context, DispatchWaitActivity::class.java)
        // The id is passed on even when null, and the activity receives it as given.
        intent.putExtra("dispatchId", dispatchId)
        context.startActivity(intent)
    }

    override fun requestDispatchAccept(dispatchID: String, callBack: DispatchBusinessServiceProvider.Callback?) {

        // The state is set to in progress before the network call, so it covers the whole time the
        // request is pending.
        DispatchRequest.updateRequestState(DispatchRequest.RequestResult.REQUEST_ING.code)

        DispatchRepository.requestDispatchAccept(dispatchID, object : DispatchRepository.Callback {

            override fun onSuccess(result: Any?) {
                // The caller's callback runs before the state moves to success or fail, so code
                // inside the callback still sees the in-progress state.
                callBack?.onSuccess(result)
                DispatchRequest.updateRequestState(DispatchRequest.RequestResult.REQUEST_SUCCESS.code)
            }

            override fun onFail(error: Any?) {
                callBack?.onFail(error)
                DispatchRequest.updateRequestState(DispatchRequest.RequestResult.REQUEST_FAIL.code)
            }

        })

    }

    override fun requestDispatchEnd(dispatchID: String, eventType: Int, callBack: DispatchBusinessServiceProvider.Callback?) {
        // A plain pass-through that leaves DispatchRequest's request state unchanged.
        DispatchRepository.requestDispatchEnd(dispatchID, eventType, object : DispatchRepository.Callback {
            override fun onSuccess(result: Any?) {
                callBack?.onSuccess(result)
            }

            override fun onFail(error: Any?) {
                callBack?.onFail(error)
            }
        })
    }

    override fun registerDispatchDMCListener() {

        if (listener == null) {

            listener = object : DmcDiPushListener<DispatchDmcData.Data> {

                // Only messages of this type reach onReceived.
                override fun getTargetMsgTypes(): IntArray = intArrayOf(991002)

                override fun onReceived(msg: DmcMsg<DispatchDmcData.Data>) {

                    // The cached id of the dispatch task the driver is currently handling.
                    // handleDispatchPush overwrites it.
                    val currentDispatchId = DriverInfoStorage.getInstance().getCurrentDispatchId()

                    // an accept push is dropped when the cached dispatch task is still running
                    if (!TextUtils.isEmpty(currentDispatchId)) {
                        val status = msg.data.status
                        // The cached task is checked only for accept pushes. Pushes with any other
                        // status skip the check and are handled at once.
                        if (status == DispatchDetailResponse.DispatchTaskStatus.ACCEPT.code) {

                            // The check is asynchronous, and the decision to drop or handle the
                            // push is made in the callback.
                            DispatchRepository.queryDispatchDetail(currentDispatchId, null, null, object : DispatchRepository.Callback {

                                override fun onSuccess(result: Any?) {

                                    val response = result as? DispatchDetailResponse
                                    // The push is dropped while the cached task is in accept, navi
                                    // or wait status. Any other status, or a missing response,
                                    // lets the push through.
                                    if (response?.data?.status == DispatchDetailResponse.DispatchTaskStatus.ACCEPT.code ||
                                            response?.data?.status == DispatchDetailResponse.DispatchTaskStatus.NAVI.code ||
                                            response?.data?.status == DispatchDetailResponse.DispatchTaskStatus.WAIT.code) {

                                        BusinessLogger.getInstance().info(TAG, "当前有调度任务，push被过滤")
                                        // The 1 flags the push as filtered. Calls that let the
                                        // push through report 0.
                                        reportResult(1, currentDispatchId, response?.data?.status)
                                        return
                                    } else {
                                        handleDispatchPush(msg)
                                        reportResult(0, currentDispatchId, response?.data?.status)
                                    }
                                }

                                // If the cached task cannot be checked, the push is handled anyway
                                // rather than lost.
                                override fun onFail(error: Any?) {
                                    BusinessLogger.getInstance().info(TAG, "检查缓存调度任务状态失败")
                                    handleDispatchPush(msg)
                                    reportResult(0, currentDispatchId, null)
                                }

                                fun reportResult(isFilter: Int, cachedDispatchId: String?, cachedDispatchStatus: Int?) {
                                    DispatchOmegaUtil.reportReceiveMsgSwitch(msg.data.dispatchId, msg.data.status, isFilter, cachedDispatchId, cachedDispatchStatus)
                                }

                            })


                            // This return prevents the push from also being handled below while
                            // the detail query is pending.
                            return
                        }
                    }

                    handleDispatchPush(msg)
                    DispatchOmegaUtil.reportReceiveMsgSwitch(msg.data.dispatchId, msg.data.status, 0, currentDispatchId, null)
                }

            }

            DmcPushManager.getInstance().register(listener!!)

        } else {
            DmcPushManager.getInstance().register(listener!!)
        }


    }


    private fun handleDispatchPush(dmcMsg: DmcMsg<DispatchDmcData.Data>) {

        val data = dmcMsg.data

        val list = arrayListOf<Any>()

        // Nothing is played unless the push carries a sound URL. The dispatch id is stored and the
        // home status refreshed in either case.
        if (!TextUtils.isEmpty(data?.broadcast?.soundUrl)) {

            if (data?.status == DispatchDetailResponse.DispatchTaskStatus.ACCEPT.code) {
                // For an accept push, the bundled ding sound plays first, followed by the pushed
                // sound.
                list.add(R.raw.hh_sound_tips_dingding)
                data.broadcast?.soundUrl?.let { list.add(it) }
            } else {
                data?.broadcast?.soundUrl?.let { list.add(it) }
            }

            //volume 取值范围[1,5]
            val volume = data?.broadcast?.volume
            volume?.let {
                // Clamps the volume to 1..5, and the player then gets 0..4. For example, 7 becomes
                // 5 and is passed as 4, while 0 becomes 1 and is passed as 0. Without a volume,
                // play is called with no volume argument.
                val theVolume = if (it < 1) 1 else if (it > 5) 5 else it
                VoiceTipsPlayer.getInstance().play(list, theVolume - 1)
            } ?: VoiceTipsPlayer.getInstance().play(list)
        }

        // This is the id that later pushes are checked against in onReceived.
        DriverInfoStorage.getInstance().setCurrentDispatchId(data?.dispatchId)

        HomeDispatchStatus.getInstance().refresh()

    }

    override fun unRegisterDispatchDMCListener() {

        // Before the first register call there is no listener, so this does nothing.
        if (listener != null) {
            DmcPushManager.getInstance().unregister(listener!!)
        }

    }


    override fun destroyDispatchModuleActivity() {

        val activities = ContextProviderService.getInstance().getActivities()

        if (activities != null && activities.size > 0) {

            activities
                    .filter { it.javaClass == DispatchNaviActivity::class.java || it.javaClass == DispatchWaitActivity::class.java }
                    .forEach { it.finish() }
        }
    }

}
