/*
 * Sends hook-related diagnostic events to the imported tracking SDK, each tagged with an SDK
 * version string and the device model. reportHookError and reportInitError skip sending once their
 * own flag in ReportFlags.store() is true, and they set that flag only after tracking. The two
 * message reporters send on every call with a caller-given type and message.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.SafeCollector
import kotlin.jvm.JvmStatic

class ReportUtils {

    companion object {
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"

        const val TYPE_ABORT_HOOK_INIT = "1"
        const val TYPE_ABORT_HOOK_ERROR = "0"
        const val TYPE_ABORT_HOOK_TIME_OUT = "3"

        const val TYPE_TI_HOOK_START_ERROR = "0"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "1"
        const val TYPE_TI_HOOK_INIT_CHECK = "2"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "4"

        const val TYPE_TI_HOOK_NO_START_ERROR = "2"


        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // The flag is read before sending and written after, so if trackEvent throws, the flag
            // stays false and a later call tries again.
            val alreadyReport = ReportFlags.store().getBoolean("is_reported",false)
            //只上传一次
            if (alreadyReport) return

            val trackMap = HashMap<String, Any>()
            trackMap["allow"] = allow
            trackMap["sdk_ver"] = "0.1.9"
            trackMap["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_error, trackMap)
            ReportFlags.store().putBoolean("is_reported",true)
        }


        @JvmStatic
        fun reportInitError() {
            // Same once-only pattern as reportHookError, but with its own flag key, so each error
            // kind is sent separately.
            val alreadyReport = ReportFlags.store().getBoolean("is_init_reported",false)
            //只上传一次
            if (alreadyReport) return

            val trackMap = HashMap<String, Any>()
            trackMap["sdk_ver"] = "0.1.9"
            trackMap["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, trackMap)
            ReportFlags.store().putBoolean("is_init_reported",true)
        }


        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            // type and msg go in unchecked; any string, including an empty one, is sent as is.
            val trackMap = HashMap<String, Any>()
            trackMap["type"] = type
            trackMap["msg"] = msg
            trackMap["sdk_ver"] = "0.1.9"
            trackMap["model"] = SafeCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_msg, trackMap)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val trackMap = HashMap<String, Any>()
            trackMap["type"] = type
            trackMap["msg"] = msg
            trackMap["sdk_ver"] = "0.1.9"
            trackMap["model"] = SafeCollector.getModel().toString()
            // Same field layout as reportTIHookMsg; only the event name differs, which keeps the
            // two report streams separate.
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, trackMap)
        }
    }
}
