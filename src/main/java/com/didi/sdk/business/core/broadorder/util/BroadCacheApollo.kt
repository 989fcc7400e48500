/*
 * Holds how long broad orders stay cached, read from the "kfdriver_broadorder_cache" feature
 * toggle. The value is loaded once, when the object is first used, and then refreshed by the
 * toggle's change listener. Callers read it in milliseconds.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.LogUtils
import com.didi.sdk.business.api.RpcServiceFactory
import com.didi.sdk.business.api.ToggleApi.IToggleListener
import com.didichuxing.apollo.sdk.IToggle

import kotlin.jvm.JvmStatic

object BroadCacheApollo {

    /**
     * 60 * 60 = 3600 seconds. It is the fallback passed to getParam when reading the expiry.
     */
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    private const val TAG = "BroadCacheApollo"

    private var cacheExpireTimeSecond: Int = 0

    init {
        val cacheToggle =
            RpcServiceFactory.getFeatureToggle().getToggle("kfdriver_broadorder_cache", object :
                IToggleListener {
                override fun onToggleChanged(toggle: IToggle) {
                    refreshConfig(toggle)

                }
            }) as IToggle
        refreshConfig(cacheToggle)
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Multiplying by 1000L makes the product a Long. For example, 3600 seconds becomes 3600000
        // ms.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(toggle: IToggle) {
        cacheExpireTimeSecond = toggle.getExp()
            .getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)

        LogUtils.getLogger().log(
            TAG,
            "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond"
        )
    }

}
