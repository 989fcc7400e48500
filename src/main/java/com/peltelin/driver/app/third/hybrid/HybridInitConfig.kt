/*
 * Hands the web service setup two services, each built on first request and then reused.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridInitConfig : WebServiceInitConfig {

    /**
     * Default lazy locks, so concurrent first calls run the initializer only once.
     */
    private val _modeSettings by lazy(HybridModeSettingsInit)

    private val _onlineService by lazy(HybridOnlineServiceInit)

    override fun getOnlineService(): HybridInitHelper.BizOnlineService = _onlineService

    override fun getModeSettingService(): HybridInitHelper.BizModeSettingService = _modeSettings
}
