/*
 * Sets up the app's networking in two steps: it configures the NetIntegration layer with an
 * HttpDns adapter, then gives NetRequestManager a callback object. That callback supplies the app
 * context, the common request params, logout handling, the default base URL and the API paths used
 * for log printing. The common params come from getRequestCommonParams, which reads app, driver,
 * device and channel values from service singletons. It then uses a remote switch, the driver's
 * access state and matchUri to decide whether to add location fields. The isInitialized flag makes
 * later calls to init skip the NetIntegration init.
 */
package com.peltelin.driver.app.third.net

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetJsonCompatConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan.RiskParamsControlApollo
import com.didi.sdk.netintegration.basecore.NetIntegration
import com.didi.sdk.netintegration.basecore.NetIntegrationConfig
import com.didi.sdk.netintegration.httpdns.HttpDnsAdapter
import com.peltelin.driver.app.AppChannel
import didihttpdns.model.HttpDnsModel

object NetInitHelper {

    /**
     * Set after the first NetIntegration init. It guards only that call, not the log level or the
     * NetRequestManager init.
     */
    private var isInitialized = false

    @JvmStatic
    fun init(app: Application) {
        initNetIntegration(app)
        initNetRequestManager(app)
    }

    @JvmStatic
    private fun initNetIntegration(application: Application) {
        // The five env hosts are read once here into optHosts, while httpDnsAccountId is read
        // again each time the adapter builds its model.
        val requestEnvService = RequestEnvService.getInstance()

        // for httpDNS
        val optHosts = arrayOf(
            requestEnvService.hostOne,
            requestEnvService.hostTwo,
            requestEnvService.hostThree,
            requestEnvService.hostFour,
            requestEnvService.hostFive,
            "trainapi.vendor.example",
            "res.vendor.example",
            "catchdata.app.example",
            "map.taxi.example",
            "conf.app.example",
            "locstorage.map.vendor.example",
            "as.vendor.example",
            "msggate.vendor.example",
            "lion.lift.example",
            "lifecircle.am.vendor.example",
            "mpx.vendor.example",
            "security.app.example"
        )

        // Both getBusinessType and getAreaCode return -1, and the app name is fixed.
        val httpDnsAdapter: NetIntegrationConfig = object: HttpDnsAdapter() {
            override fun getHttpDnsModel(): HttpDnsModel? {
                val model = HttpDnsModel()
                model.bizName = "httpdns_android_driver"
                model.accountId = requestEnvService.httpDnsAccountId

                // The model gets a new list on every call: the five env hosts followed by twelve
                // fixed names, 17 entries in all.
                model.hosts = optHosts.toList()
                return model
            }

            override fun getTicket(): String {
                // Before login there is no ticket; an empty one is given then.
                return DriverInfoService.getInstance().ticket ?: ""
            }

            override fun getBusinessType(): Int {
                return -1
            }

            override fun getAppName(): String? {
                return "newsparrow_app"
            }

            override fun getAreaCode(context: Context): Int {
                return -1
            }
        }

        // This runs on every call to init, before the once-only guard below.
        NetIntegration.getInstance().setLogLevel(2)

        if (!isInitialized) {
            // 全局只初始化一次
            NetIntegration.getInstance().init(application, httpDnsAdapter)
            isInitialized = true
        }
    }

    @JvmStatic
    private fun initNetRequestManager(application: Application) {
        NetRequestManager.getInstance().init(NetInitCallBackImpl(application))
    }

    fun getRequestCommonParams(param: NetParam, url: String): Map<String, Any?>? {
        val map: MutableMap<String, Any?> = HashMap()
        if (param.needToken()) {
            map["token"] = DriverInfoService.getInstance().token
        }

        // common params
        map["appid"] = AppInfoService.getInstance().appId
        // "appid" and "app_id" carry the same value.
        map["app_id"] = AppInfoService.getInstance().appId
        map["app_version"] = AppInfoService.getInstance().appVersion
        map["access_key_id"] = AppInfoService.getInstance().accessKeyId
        map["company_id"] = AppInfoService.getInstance().companyId
        map["app_name"] = AppInfoService.getInstance().appName
        map["role"] = DriverInfoService.getInstance().role
        // Only ddfp is turned into an empty string when null. The other values go in as returned,
        // so a key can map to null.
        map["ddfp"] = DeviceInfoService.getInstance().ddfp ?: ""
        map["mobile_type"] = DeviceInfoService.getInstance().mobileType
        map["os_type"] = "android"
        map["os_version"] = DeviceInfoService.getInstance().osVersion
        map["network_type"] = DeviceInfoService.getInstance().networkType
        map["lang"] = DeviceInfoService.getInstance().lang
        map["map_type"] = "soso"
        map["channel"] = AppChannel.getChannel()
        map["case_id"] = "1"

        // When the risk param switch is on, lat/lng/city_id are only added if the
        // access state check fails and the url matches the configured host.
        if (RiskParamsControlApollo.getApiRiskParamControl()) {
            // This is reached only when the risk param switch is on.
            val accessState = DriverInfoService.getInstance().accessState
            if (accessState.isAccessible) {
                return map
            }
            // This is reached only when the switch is on and the access check has failed.
            val hostFour = RequestEnvService.getInstance().hostFour
            val uri = Uri.parse(url)
            if (!matchUri(hostFour, uri)) {
                return map
            }
        }
        // This is reached when the switch is off, or when both checks above let it through.
        map["lat"] = LocationService.getInstance().lat
        map["lng"] = LocationService.getInstance().lng
        map["city_id"] = LocationService.getInstance().cityId
        return map
    }

    /**
     * Holds the Application only to hand out its applicationContext.
     */
    private class NetInitCallBackImpl(private val app: Application) : NetInitCallBack {


        override fun getAppContext(): Context {
            return app.applicationContext
        }

        override fun getCommonParams(param: NetParam, url: String): Map<String, Any?>? {
            return getRequestCommonParams(param, url)
        }

        /**
         * No common headers are supplied from here.
         */
        override fun getCommonHeaders(url: String): Map<String, Any?>? {
            return null
        }

        /**
         * Passes the server's tip text on for display and tags the logout with scene 2.
         */
        override fun logout(tipsMsg: String?) {
            val driverInfoService = DriverInfoService.getInstance()
            val bundle = Bundle()
            bundle.putString("login_out_text", tipsMsg)
            bundle.putInt("logout_scene", 2)
            driverInfoService.logout(bundle)
        }
        /**
         * Only errno 11005 counts as an invalid ticket; every other code gives false.
         */
        override fun isInvalidTicket(errno: Int): Boolean {
            return INVALID_TICKET == errno
        }

        override fun isDebuggable(): Boolean {
            return AppInfoService.getInstance().isDebuggable
        }

        override fun getNetIDCConfig(): INetIDCConfig? {
            return null
        }

        override fun getNewRequestConfig(): INetNewRequestConfig? {
            return null
        }

        override fun getNetPrivacyParamStrategy(): INetPrivacyParamStrategy {
            return mNetPrivacyParamStrategy
        }

        override fun getNetJsonCompatConfig(): INetJsonCompatConfig? {
            return null
        }

        override fun getDefaultBaseApiUrl(): String {
            return RequestEnvService.getInstance().apiV1DriverUrl
        }

        override fun getTargetApiPathForLogPrinter(): List<String> {
            return mApiPaths
        }

        override fun getResponseInterceptor(): INetResponseInterceptor? {
            return null
        }

        /**
         * These properties are built when the callback is constructed. The eight API paths are
         * read from RequestEnvService once at that time, so the list is fixed for the life of this
         * callback.
         */
        private val mNetPrivacyParamStrategy = NetPrivacyParamStrategyImpl()
        private val mApiPaths: List<String> = listOf(
            RequestEnvService.getInstance().apiPath1,
            RequestEnvService.getInstance().apiPath2,
            RequestEnvService.getInstance().apiPath3,
            RequestEnvService.getInstance().apiPath4,
            RequestEnvService.getInstance().apiPath5,
            RequestEnvService.getInstance().apiPath6,
            RequestEnvService.getInstance().apiPath7,
            RequestEnvService.getInstance().apiPath8
        )
    }

    // "*" matches any uri; otherwise compares with the authority, the path or both joined
    @JvmStatic
    fun matchUri(authorityPath: String?, uri: Uri): Boolean {
        return TextUtils.equals(authorityPath, "*")
                || TextUtils.equals(authorityPath, uri.authority)
                || TextUtils.equals(authorityPath, uri.path)
                || TextUtils.equals(authorityPath, uri.authority + uri.path)
    }

    /**
     * The server error number that isInvalidTicket compares against.
     */
    const val INVALID_TICKET = 11005
}
