/*
 * Chooses the promo text for the home popup from the "hhdriver_pop_source_config" toggle, and
 * returns "" when that toggle is disabled. If the experiment param use_service is 1, a non-empty
 * server source is returned unchanged. In every other case the text is the experiment's
 * zx_act_main_part with "{AppName}" replaced by the app name, or "" when that param is empty.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleService

/**
 *    desc : 首页推广普渡弹窗
 */
object HomeMarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config" //弹窗普渡

    /**
     * 根据服务端source或者本地source获取推广文案
     */
    fun getSourceTxt(serverSource: String?): String {
        val toggle = ToggleService.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.isEnabled) {
            val exp = toggle.experiment
            // Any value other than 1, including the default 0, leads to the configured-text
            // branch.
            val use_service = exp.getParam("use_service", 0) // 是否使用服务端source,默认否
            if (use_service == 1) {
                return if (!serverSource.isNullOrEmpty()) { //服务端source不为空则显示服务端传的文案
                   serverSource
                } else { //服务端source为空则显示apollo配置的文案
                    val zx_act_main_part = toggle.experiment.getParam("zx_act_main_part", "") // 弹窗前缀描述文案
                    if (!zx_act_main_part.isNullOrEmpty()) {
                        // Example: "Join {AppName}" with app name "X" becomes "Join X".
                        zx_act_main_part.replace("{AppName}", AppInfoService.getInstance().appName)
                    } else ""
                }
            } else { //如果不使用服务端source、则显示apollo配置的文案
                val zx_act_main_part = toggle.experiment.getParam("zx_act_main_part", "") // 弹窗前缀描述文案
                return if (!zx_act_main_part.isNullOrEmpty()) {
                    zx_act_main_part.replace("{AppName}", AppInfoService.getInstance().appName)
                } else ""
            }
        }
        return ""
    }
}
