/*
 * Sends a configuration request from a background executor task. doGetConfig builds a NetRequest
 * from the given base URL and API name, adds a fixed version, the Android app and OS type, the
 * driver's phone and the current city ID, and passes the optional callback to NetEngine. The
 * thread type on the request is set to WORKER.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ExecutorUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

import kotlin.jvm.JvmOverloads

/**
 * 用来请求bizServer配置接口
 * 增加 新需求时，在doGetConfig中添加相应请求参数
 *
 * */
internal class BizServerConfigBiz {

    companion object {

        /**
         * Passed to setThreadType on every request built below.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        private const val APP_TYPE_IOS = 0x0001
        private const val APP_TYPE_ANDROID = 0x0002
        private const val DEFAULT_CONFIG_VERSION = "0.1"

        /**
         * For Java callers this also generates a two-argument overload that sends the request with
         * a null callback.
         */
        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {

            // The phone and city ID are read when this task runs, not when doGetConfig is called.
            ExecutorUtils.execute {
                // Both apptype and ostype carry APP_TYPE_ANDROID (2), and version is always "0.1".
                NetEngine.getInstance().request(NetRequest.Builder()
                        .setBaseUrl(baseUrl)
                        .setApiName(apiName)
                        .add("version", DEFAULT_CONFIG_VERSION)
                        .add("apptype", APP_TYPE_ANDROID)
                        .add("ostype", APP_TYPE_ANDROID)
                        .add("phone", DriverInfoService.getInstance().getPhone())
                        .add("city_id", LocationService.getInstance().getCityId())
                        .setThreadType(CALLBACK_THREAD_TYPE)
                        .build(), callback)
            }
        }
    }
}
