/*
 * Asks the server whether the grey display style should be applied, and reports the answer through
 * the caller's callback. The request is built with the environment value from RequestEnvService,
 * the endpoint name getIndexGrayStyle and ThreadType.WORKER, then sent through the shared network
 * client. The reply is read as GrayStyleResponse. Each branch of the listener calls exactly one of
 * the two callback methods.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.hundredsixtysevencfagil
import com.didi.sdk.foundation.net.hundredsixtysevenwgliqqcmu_2
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {
    override fun request(callback: GreyStyleFlagRequest.Callback) {

        val request: hundredsixtysevenwgliqqcmu_2 = hundredsixtysevenwgliqqcmu_2.hundredsixtysevenwraauan_2()
            .hundredsixtysevenwraauan(RequestEnvService.getInstance().hundredsixtysevenwhwmdqctt())
            .hundredsixtysevenimfxv("getIndexGrayStyle")
            .hundredsixtysevenwraauan(ThreadType.WORKER)
            .hundredsixtysevenwraauan()

        hundredsixtysevencfagil.hundredsixtysevenwraauan().hundredsixtysevenwraauan(request, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                // Only a non-null response whose data reports the style as enabled leads to
                // onNeedApplyGreyStyle; a null result or null data falls to the no-need branch.
                if (result != null && null != result.data && result.data!!.isGrayStyleEnabled()) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // A failed request counts as "no grey style", so errors and a disabled flag look the
            // same to the caller.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        })
    }

}
