/*
 * Reacts to pushed security-call messages. Messages without data are dropped. Without permission,
 * a no-permission status is uploaded through SmartCallingBiz. While a security call is already
 * running, the push is ignored. Otherwise security calls are enabled and the entity is handed to
 * the business service.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.PermissionUtils

class SecurityCallDmcReceiver: DmcDiPushListener<SecurityCallEntity> {
    override fun onReceived(dmcMsg: DmcMsg<SecurityCallEntity>) {
        val securityCallInfo = dmcMsg.data ?: return
        if (!PermissionUtils.isPermissionGranted()) {
            // The callback is null, so the upload's result goes unobserved here.
            SmartCallingBiz.uploadCallStatus(securityCallInfo.getPhoneId(), securityCallInfo.getPhoneType(), CallStatus.Status.NO_PERMISSION.getCode(), securityCallInfo.getOid(), null)
            return
        }
        // A push arriving during a running call is dropped, not queued, and reports nothing.
        if (SmartCallBusinessService.getInstance().isSecurityCallRunning()) {
            return
        }
        SmartCallBusinessService.getInstance().setSecurityCallEnabled(true)
        SmartCallBusinessService.getInstance().handleSecurityCall(securityCallInfo)
    }

    override fun getTargetMsgTypes(): IntArray {
        // Declares the single message type this listener targets.
        return intArrayOf(990005)
    }
}
