/*
 * Holds the push idle action switch read from the remote toggle "kfdriver_push_idle_action". The
 * object's init fetches the toggle, registers a listener that re-reads it on change, and loads its
 * values once. refreshConfig replaces the allow flag, the back time and the brand and model
 * whitelists. allowIdleAction combines the flag with the current device's brand and model, and
 * getBackTimeMs returns the last loaded delay. The listener writes these plain fields and sets,
 * and callers read them.
 */
package com.didi.sdk.foundation.push.didi.util

import com.didi.sdk.business.api.BusinessLog
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleManager
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.SafeCollector

import java.util.HashSet

/**
 * push idle action 开关（由Apollo配置下发）：
 * 1. 开关允许，且设备品牌、型号都在白名单中（或白名单包含all）时才允许
 * 2. back_time_ms 由配置下发，默认5000ms
 */
object PushIdleActionApollo {

    private const val TAG = "PushIdleActionApollo"
    private const val DEFAULT_BACK_TIME_MS = 5000
    private const val WHITE_ALL_DEFAULT = "all"

    private var allowIdleAction = false
    private var backTimeMs = DEFAULT_BACK_TIME_MS
    /**
     * Rebuilt on every refresh. An entry "all" matches any device, and other entries must equal
     * the device value exactly.
     */
    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()

    init {
        val toggle = ToggleManager.getInstance()
            .getToggle("kfdriver_push_idle_action", object : ToggleApi.ToggleListener {
                override fun onToggleChanged(iToggle: IToggle) {
                    refreshConfig(iToggle)
                }
            })
        // Loads the current values right away, so the fields are filled before any change
        // notification arrives.
        refreshConfig(toggle as IToggle)
    }

    @JvmStatic
    fun allowIdleAction(): Boolean {
        if(!allowIdleAction) {
            BusinessLog.instance().info(TAG, "push idle action not allow")
            return false
        }
        // Both lists must match. For example, white_brands "all" with white_models "X1" allows
        // only model X1 of any brand.
        val isMatchBrand = whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(SafeCollector.brand())
        val isMatchModel = whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(SafeCollector.model())
        BusinessLog.instance().info(TAG, "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel, current device brand=${SafeCollector.brand()}, current device model=${SafeCollector.model()}")
        return isMatchBrand && isMatchModel
    }

    private fun refreshConfig(toggle: IToggle) {
        allowIdleAction = toggle.allow
        // Falls back to 5000 ms when the config has no back_time_ms.
        backTimeMs = toggle.config.getParam("back_time_ms", DEFAULT_BACK_TIME_MS)
        // The set is cleared before re-adding, so entries removed from the config do not remain.
        whiteBrands.clear()
        val whiteBrandsStr = toggle.config.getParam("white_brands", "")
        // Splitting does not trim, so "a, b" stores " b" with a leading space, and that entry
        // would not match a brand "b".
        whiteBrandsStr.split(",").forEach {
            whiteBrands.add(it)
        }
        whiteModels.clear()
        val whiteModelsStr = toggle.config.getParam("white_models", "")
        whiteModelsStr.split(",").forEach {
            whiteModels.add(it)
        }
        BusinessLog.instance().info(TAG,"push idle action: allow=$allowIdleAction, back_time_ms=$backTimeMs, white_brands=$whiteBrandsStr, white_models=$whiteModelsStr")
    }

    @JvmStatic
    fun getBackTimeMs() = backTimeMs
}
