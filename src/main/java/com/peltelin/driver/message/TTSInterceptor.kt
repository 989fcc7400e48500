package com.peltelin.driver.message

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.app.AppUtils

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    /**
     * Suppresses speech while the app is in the background, while serving an order
     * (unless emergency), and while offline with the app not in the foreground.
     */
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        return if (AppUtils.isAppInBackground(ContextProviderService.getInstance().appContext)) {
            true
        } else if (!OrderServingService.getInstance().isServing || isEmergencyType) {
            // In this branch, speech is blocked only when the driver is offline and the app is
            // also not reported as in the foreground.
            !OnlineStateBusinessService.getInstance().isOnline
                    && !AppUtils.isAppInForeground(ContextProviderService.getInstance().appContext)
        } else {
            // While an order is being served, a non-emergency message is always intercepted.
            true
        }
    }
}
