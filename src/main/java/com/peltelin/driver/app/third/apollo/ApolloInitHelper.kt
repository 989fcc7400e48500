/*
 * Configures the Apollo config service at startup and refreshes it whenever the driver's login
 * state changes. init first registers this object as a login listener, then builds a config with a
 * fixed base URL, namespace and a parameter provider, and hands it to ApolloService. The provider
 * lambda builds a new map on each call from the device, driver and app info services.
 * onLoginStateChanged only forwards to ApolloService.refresh.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * Apollo 参数初始化
 * 根据业务需求提供合适的参数
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {

    private const val BASE_URL = "https://config.example/"

    /**
     * Apollo 的 namespace
     */
    private const val NAMESPACE = "gulf_driver"


    /**
     * The listener is registered on every call, so calling init more than once adds this object
     * again.
     */
    @JvmStatic
    fun init(app: Application) {
        // 注册登录状态监听，登录状态变化后刷新配置
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
        val config = ApolloConfig.Builder()
            .setContext(app)
            .setBaseUrl(BASE_URL)
            .setNamespace(NAMESPACE)
            // 通过ParamsProvider提供请求参数
            .setParamsProvider {
                // Built fresh on each provider call, so values reflect the services' state at that
                // moment; a null carLevel or registeredCity becomes an empty string, while the
                // other fields are stored as returned, nulls included.
                val params = mutableMapOf<String, Any?>()
                with(DeviceInfoService.getInstance()) {
                    params["model"] = model
                }

                with(DriverInfoService.getInstance()) {
                    params["car_level"] = carLevel ?: ""
                    // 提供司机注册城市到请求参数
                    params["registered_city"] = registeredCity ?: ""
                }
                with(AppInfoService.getInstance()) {
                    params["app_id"] = appId
                    params["company_id"] = companyId
                    params["package_name"] = packageName
                }
                with(DriverInfoService.getInstance()) {
                    params["pid"] = pid
                }
                params
            }.build()
        ApolloService.getInstance().init(config)
    }

    /**
     * Refreshes on both login and logout; isLogin is not read.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ApolloService.getInstance().refresh()
    }
}
