/*
 * Holds three privacy switches read from the Apollo toggle "kfdriver_privacy_remove_params", each
 * stored as an integer parameter that defaults to 0. The object's first use registers a change
 * listener and loads the current values, so later toggle updates overwrite all three fields in
 * place and the getters reflect them.
 */
package com.didi.sdk.foundation.net.util

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.ApolloServiceProvider
import com.didi.sdk.business.api.LogServiceProvider
import com.didichuxing.apollo.sdk.IToggle

/** 从 Apollo 获取移除接口隐私参数或 header 的开关配置  */
object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"

    /**
     * Raw parameter values: only exactly 1 enables a switch, so 0, 2 or any other number reads as
     * off.
     */
    private var allowOldPrivacyParamRemove = 0
    private var allowOldPrivacyHeaderRemove = 0
    private var allowNewPrivacy = 0

    init {
        val toggle = ApolloServiceProvider.get().getToggle(
            "kfdriver_privacy_remove_params",
            object : ApolloService.OnToggleChangedListener {
                override fun onToggleChanged(toggle: IToggle) {
                    refreshConfig(toggle)
                }
            })
        // Loads the values present at startup instead of leaving all switches off until a change
        // callback arrives.
        refreshConfig(toggle)
    }

    fun allowOldPrivacyParamRemove(): Boolean {
        return allowOldPrivacyParamRemove == 1
    }

    fun allowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    fun allowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    private fun refreshConfig(toggle: IToggle) {
        allowOldPrivacyParamRemove =
            toggle.getParams().getParam("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove =
            toggle.getParams().getParam("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.getParams().getParam("allow_new_privacy", 0)
        LogServiceProvider.get()
            .info(
                TAG,
                "privacy params remove apollo: "
                        + "allow_old_privacy_param_remove=" + allowOldPrivacyParamRemove
                        + ", allow_old_privacy_header_remove=" + allowOldPrivacyHeaderRemove
                        + ", allow_new_privacy=" + allowNewPrivacy
            )
    }
}
