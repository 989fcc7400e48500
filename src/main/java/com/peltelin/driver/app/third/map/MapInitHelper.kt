/*
 * Initializes the map service with the app, a fixed source type and a provider that builds driver
 * info on demand. Each time the provider runs, buildMapRouterDriverInfo reads current values from
 * the driver, location and app info services. The map side therefore gets the token, city and
 * similar fields as they are at that moment, not as they were at init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapService
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * SUG map component initializer helper.
 */
object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        MapService.getInstance().init(
            MapConfig.Builder()
                .setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // Fields are set in place on a new SugDriverInfo, and driver service values are assigned
        // as returned, with no null fallbacks.
        return SugDriverInfo().apply {
            DriverInfoService.getInstance().let {
                token = it.getToken()
                driverId = it.getDriverId()
                driverPhoneNum = it.getPhoneNumber()
                ticket = it.getTicket()
            }
            cityName = LocationService.getInstance().getCityName()
            bizType = AppInfoService.getInstance().getBizType()
            // roadDestDist, accKey, productId and caseId are fixed values that stay the same on
            // every call.
            roadDestDist = 3000
            accKey = MAP_ACCESS_KEY
            productId = MAP_PRODUCT_ID
            accessKeyId = AppInfoService.getInstance().getAccessKeyId()
            companyId = AppInfoService.getInstance().getCompanyId()
            appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
            caseId = "1"
            textCursorColor = AppInfoService.getInstance().getTextCursorColor()
        }
    }
}
