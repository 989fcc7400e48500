/*
 * Sends login-related RPC requests to check ID card status, log in with a ticket and ID number,
 * and switch a subsidiary employee's company. Each method builds an RpcRequest inside a task
 * passed to ThreadUtil.execute and hands it to the shared NetClient, which reports the outcome
 * through the caller's callback. None of the methods returns a result itself. Location values are
 * read from LocationService when the task runs.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RpcRequest
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.ThreadUtil

/**
 *登录相关接口
 */
class LoginRelativeBiz {

    companion object {
        /** 证件信息失效需要跳转到H5进行证件维护  */
        const val ERRNO_JUMP_WEB = 2172
    }

    /**
     *查询证件状态接口
     */
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        // The request is built and sent inside the task, so results arrive only through the
        // callback. A null callback is passed through unchanged.
        ThreadUtil.execute {
            val request = RpcRequest.Builder()
                    .path("dCheckIdCardStatus/index") //请求不加密
                    .scureReq(false)
                    .addParam("token", token)
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     *通过数据证件和token登录
     * @param ticket 临时票据
     *@param idCardNo 证件号
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        ThreadUtil.execute {
            val request = RpcRequest.Builder()
                    .path("dLogin/index") //请求不加密
                    .scureReq(false)
                    .addParam("token", ticket ?: "")
                    .addParam("id_card_no", idCardNo ?: "")
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

    /**
     * 子公司员工切换子公司
     * @param companyId           切换的子公司ID
     * @param callback            结果回调
     */
    fun dChangeTicket(companyId: String?, callback: NetRequestCallback<ChildCompanyResponse>?) {
        ThreadUtil.execute {
            // Unlike the two login calls, this one takes its base URL from RequestEnvService and
            // does not call scureReq, so the builder's default applies.
            val request = RpcRequest.Builder()
                    .setBaseUrl(RequestEnvService.getInstance().getBaseUrl())
                    .path("dChangeTicket")
                    .addParam("sub_company_id", companyId ?: "")
                    .addParam("lat", LocationService.getInstance().getLat())
                    .addParam("lng", LocationService.getInstance().getLng())
                    .build()
            NetClient.getInstance().send(request, callback)
        }
    }

}
