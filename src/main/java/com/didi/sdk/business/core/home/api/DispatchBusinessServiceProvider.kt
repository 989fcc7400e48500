package com.didi.sdk.business.core.home.api

import android.content.Context
import com.didichuxing.foundation.spi.annotation.ServiceInterface

/**
 * The dispatch module as the home page sees it: its two screens, its two requests and the
 * dispatch push listener.
 */
@ServiceInterface
interface DispatchBusinessServiceProvider {

    fun startDispatchNaviActivity(naviActivityData: DispatchInterfaceModel.DispatchNaviActivityModel)

    fun startDispatchWaitActivity(dispatchId: String?, context: Context?)

    fun requestDispatchAccept(dispatchID: String, callBack: Callback?)

    fun requestDispatchEnd(dispatchID: String, eventType: Int, callBack: Callback?)

    /**
     * The home page calls this in onViewCreated and the unregister in onDestroyView; keep the two
     * paired.
     */
    fun registerDispatchDMCListener()

    fun unRegisterDispatchDMCListener()

    /**
     * Separate from unRegisterDispatchDMCListener; the home page never calls it when its view
     * goes.
     */
    fun destroyDispatchModuleActivity()

    interface Callback {
        fun onSuccess(result: Any?)

        fun onFail(error: Any?)
    }
}
