/*
 * Implements the dynamic bridge's delegate by forwarding each request to a platform service:
 * toggle lookups to ToggleService, device and user data to HybridInfoProvider, event tracking to
 * TrackService, toasts to ToastService, and links to WebPageService or SchemeRouter. The class
 * holds no state of its own, so the bridge may call its methods in any order.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.WebPageService
import com.didi.sdk.foundation.hybrid.HybridInfoProvider
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.SchemeRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate : DynamicBridge.BridgeDelegate {
    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_INFO_TOAST = 1
        private const val TYPE_ERROR_TOAST = 2
    }

    /**
     * A null key skips the toggle lookup and returns defaultValue; otherwise the toggle's allow()
     * result is returned and defaultValue is not used.
     */
    override fun getApollo(apolloKey: String?, defaultValue: Boolean): Boolean {
        return apolloKey?.let { ToggleService.getInstance().get(it).allow() } ?: defaultValue
    }

    /**
     * Unlike getApollo, a null key yields null rather than defaultValue; defaultValue is only
     * passed on to the experiment's getParam.
     */
    override fun getApolloStringParam(apolloKey: String?, paramKey: String?, defaultValue: String): String? {
        return apolloKey?.let { ToggleService.getInstance().get(it).getExperiment().getParam(paramKey, defaultValue) }
    }

    /**
     * Only an Activity gets system info; any other Context, or null, yields null.
     */
    override fun getSystemInfo(activity: Context?): Map<String, Any?>? = (activity as? Activity)?.let { HybridInfoProvider.getSystemInfo(it, null) as Map<String, Any?>? }

    override fun getUserInfo(): Map<String, Any?>? = HybridInfoProvider.getUserInfo(null) as Map<String, Any?>?

    override fun onEventTrack(eventId: String?, params: Map<*, *>?) {
        // The as? cast checks only that params is a Map; its key and value types are erased and
        // not verified.
        TrackService.getInstance().trackEvent(eventId, params as? Map<String, Any?>)
    }

    override fun onHandleScheme(context: Context?, scheme: String?) {
        scheme?.let {
            // Web links open in a web page, anything else goes through the scheme router
            if (it.startsWith("https://") || it.startsWith("http://")) {
                // A null context falls back to the context from ContextProviderService.
                WebPageService.getInstance().openWebPage(context ?: ContextProviderService.getInstance().getContext(), it)
            } else {
                SchemeRouter.getInstance().dispatch(Uri.parse(it))
            }
        }
    }

    override fun onOpenAddressBook(activity: Context?, callback: ICallback) {
    }

    override fun onShareMiniProgram(activity: Context?, params: String?) {
    }

    override fun onShareMoments(activity: Context?, params: String?) {
    }

    override fun onToastShow(activity: Context?, type: Int, text: String?) {
        // Nothing is shown without a context or text, even though the context itself is never
        // passed to ToastService.
        if (activity == null || TextUtil.isEmpty(text)) return

        // Any type other than TYPE_ERROR_TOAST, including unknown values such as 5, is shown as an
        // info toast.
        if (type == TYPE_ERROR_TOAST) {
            ToastService.getInstance().showError(text)
        } else {
            ToastService.getInstance().showInfo(text)
        }
    }

    override fun onTripShare(activity: Context?, params: Map<*, *>?) {
    }

    override fun startWebActivity(activity: Context?, url: String?) {
        url?.let {
            // Every URL goes through the scheme router, which opens http ones as web pages; a null URL is ignored.
            SchemeRouter.getInstance().dispatch(Uri.parse(it))
        }
    }
}
