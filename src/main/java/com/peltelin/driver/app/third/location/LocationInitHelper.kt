/*
 * Starts the location SDK with a fixed source type, business line, key and SDK logging. The
 * Environment object answers serving and online state by querying other services on each call, and
 * hands out one shared city updater. The updater reports the request host, a fixed API path and
 * two limits. Those limits come from the Apollo toggle DRIVER_UPDATE_CITY_ID_CONFIG on every call:
 * a 20-minute interval and 3 retries when the toggle is off, otherwise values read from its config
 * with the same defaults as fallbacks.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * Location初始化辅助类
 */
object LocationInitHelper {

    /**
     * 最大逆地址检索重试次数
     */
    private const val DEFAULT_MAX_RETRY_COUNT = 3
    /**
     * Key inside the toggle's config for the retry limit.
     */
    private const val PARAM_RETRY_COUNT = "retry_count"

    /**
     * 逆地址检索间隔，单位分钟
     */
    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    /**
     * In minutes; getUpdateCityInterval multiplies it by 60_000 to get milliseconds.
     */
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    private const val PARAM_TIME_INTERVAL = "time_interval"

    @JvmStatic
    fun init(app: Application) {
        // 初始化定位服务
        LocationService.getInstance().init(
            LocationConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setBusinessLine("gs")
                // 开启sdk独立日志
                .setEnableLog(true)
                .setKey("driver_key")
                .setEnvironment(object : LocationConfig.Environment {
                    // Read live on each call rather than cached at init.
                    override fun isServing(): Boolean {
                        return OrderServingService.getInstance().isServing
                    }

                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline
                    }

                    // Returns the same updater instance every time.
                    override fun getCityUpdater(): LocationConfig.Environment.CityUpdater {
                        return mCityUpdateProvider
                    }
                }).build()
        )
    }

    /**
     * 司机逆地址检索限制提供控制
     */
    private val mCityUpdateProvider = object : LocationConfig.Environment.CityUpdater {
        // May be null if the request environment service has no host.
        override fun getHost(): String? {
            return RequestEnvService.getInstance().host
        }

        override fun getApiPath(): String {
            //  逆地址检索接口API请求路径，不包含domain
            return "dGeoReverse/index"
        }

        // Reads Apollo on each call, so a changed toggle takes effect without re-running init.
        override fun getIntervalMillis(): Long {
            // 逆地址检索间隔
            return getUpdateCityInterval()
        }

        override fun getMaxRetryCount(): Int {
            // 最大重试次数
            return getMaxRetryGeoCount()
        }

        override fun isMockEnabled(): Boolean {
            // 不启用模拟
            return false
        }
    }


    /**
     * Toggle off gives 20 × 60_000 = 1,200,000 ms; toggle on with time_interval 5 gives 300,000
     * ms; toggle on without that key uses the default 20. The Int minutes value is multiplied by a
     * Long, so the product is computed as Long.
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val tg = ApolloService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        return if (!tg.isEnabled) {
            DEFAULT_CITY_ID_UPDATE_INTERVAL * 60_000L
        } else {
            tg.config.getInt(
                PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL
            ) * 60_000L
        }
    }

    /**
     * Shares the toggle with the interval: toggle off gives 3, toggle on with retry_count 5 gives
     * 5, toggle on without that key gives 3.
     */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val tg = ApolloService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        return if (!tg.isEnabled) {
            DEFAULT_MAX_RETRY_COUNT
        } else {
            tg.config.getInt(
                PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT
            )
        }
    }


}
