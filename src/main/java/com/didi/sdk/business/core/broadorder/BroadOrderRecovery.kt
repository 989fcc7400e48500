/*
 * Looks for orders left mid-action when the app returns to the foreground, and cancels them one
 * second later on the main thread. A valid cached serving order that is not yet in service comes
 * first and is cancelled through the serving dispatcher. Only when there is no such order is the
 * assistant window's cached broadcast order handled.
 */
package com.didi.sdk.business.core.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ActivityStackService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogHelper
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.broadorder.config.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.track.BroadOrderTracker
import com.didi.sdk.tools.utils.ThreadUtil

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    override fun onForegroundStateChanged(state: Int) {
        if (state == AppStateServiceProvider.ForegroundStateChangeListener.FOREGROUND) {
            LogHelper.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // The caches are read inside this delayed block, 1000 ms after the callback, so the
            // checks use the state at that later moment.
            ThreadUtil.MainThread.postDelayed({
                val servingService = ServingService.getInstance()
                val servingOrder = servingService.orderCache.order
                // A missing, invalid or already-in-service order falls through to the assistant
                // window branch.
                if (servingOrder != null && servingOrder.isValid()
                        && !servingService.isInService()) {

                    BroadOrderTracker.trackRecovery(servingOrder.orderId)
                    //从后台回到前台时，cancel执行中的rob的服务单
                    servingService.dispatcher.cancelOrder(servingOrder.orderId)
                } else {
                    val assistantWindowManager = AssistantWindowManager.getInstance()
                    if (assistantWindowManager.isAssistantEnabled) {
                        // The broadcast order is handled only when the assistant is enabled, the
                        // provider's current activity is not the top of the activity stack, and
                        // the config allows cancelling.
                        val isTopActivity =
                            ActivityStackService.getInstance()
                                .isTopActivity(ContextProviderService.getInstance().activity as Activity)
                        if (!isTopActivity) {
                            if (BroadOrderConfig.isCancelEnabled()) {
                                val order = assistantWindowManager.orderCache.order
                                // An expired order is not cancelled. A result holding only its
                                // order ID is posted to the cache, and the early return skips the
                                // cancel below.
                                if (order.isExpired) {
                                    LogHelper.getInstance()
                                        .info(
                                            TAG,
                                            "check broadOrder cache when enter foreground, cache is expired, post canceled"
                                        )
                                    assistantWindowManager.orderCache.post(
                                        BroadOrderStriveResult(
                                            assistantWindowManager.orderCache.order.orderId
                                        )
                                    )
                                    return@postDelayed
                                }
                                assistantWindowManager.cancelBroadOrder(assistantWindowManager.orderCache.order)
                            }
                        }
                    }
                }
            }, 1000L)
        } else {
            // Going to the background only writes a log entry.
            LogHelper.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }
}
