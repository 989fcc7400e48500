/*
 * Holds the one BridgeDelegate through which dynamic pages reach the app. The delegate is null
 * until hundredsixtysevenimfxv_2.hundredsixtysevenwraauan copies config.bridge into it, and each
 * later call of that method replaces it.
 */
package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/**
 * The dynamic pages' bridge to the app: page calls are answered by the delegate the app registers
 * at start.
 */
object DynamicBridge {

    @JvmStatic
    var delegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getApollo(apolloKey: String?, defaultValue: Boolean): Boolean
        fun getApolloStringParam(apolloKey: String?, paramKey: String?, defaultValue: String): String?
        fun getSystemInfo(activity: Context?): Map<String, Any?>?
        fun getUserInfo(): Map<String, Any?>?
        fun onEventTrack(eventId: String?, params: Map<*, *>?)
        fun onHandleScheme(context: Context?, scheme: String?)
        fun onOpenAddressBook(activity: Context?, callback: ICallback)
        fun onShareMiniProgram(activity: Context?, params: String?)
        fun onShareMoments(activity: Context?, params: String?)
        fun onToastShow(activity: Context?, type: Int, text: String?)
        fun onTripShare(activity: Context?, params: Map<*, *>?)
        fun startWebActivity(activity: Context?, url: String?)
    }
}
