/*
 * Builds and sends the home screen's network requests. Each method fills a NetRequest builder with
 * a path, an optional host, a thread type and parameters, then passes it with the caller's
 * callback to the shared NetService. Most parameters, such as city_id, lat, lng and the driver
 * fields, are read from the service singletons when the method is called, so no state is kept
 * between calls. Every method except dIndexPopup returns whatever NetService.send returns.
 * dIndexPopup instead wraps the callback, so a successful HomeAdResponse reaches the caller as its
 * banner list and any failure is passed on as an error.
 */
package com.didi.sdk.business.core.home.api

import android.text.TextUtils
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowBusinessService
import com.didi.sdk.business.core.home.model.HomeAdResponse
import com.didi.sdk.business.core.home.model.HomeBannerResponse
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomeDInfoResponse
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.model.HomeWaitSubsidy
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didi.sdk.tools.utils.IpUtils
import com.didi.sdk.tools.utils.NetworkUtils
import com.didi.sdk.tools.utils.ScreenUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson

/**
 * Stateless singleton whose methods can be called in any order; nothing is cached here between
 * requests.
 */
object HomeApiRequest {
    /**
     * useCache is passed to the request's useCache, so false turns off the cache for this request.
     * Caller params are applied before city_id, so a city_id in params may be replaced by the
     * current location's value.
     */
    fun doGetIndexMenu(callback: NetRequestCallback<HomeDIndexResponse>?, useCache: Boolean = true, params: Map<String, Any?>? = null): Any? {
        // No host is set here, unlike the dGetActivityInfo, dGetHomeCard and dispatch requests, so
        // the builder's own host applies.
        return NetService.getInstance().send(NetRequest.Builder()
                .path("dIndex/index")
                .params(params)
                .param("city_id", LocationService.getInstance().cityId)
                .useCache(useCache)
                .threadType(ThreadType.WORKER)
                .build(), callback)
    }


    fun doGetHomeRewardInfo(callback: NetRequestCallback<HomeRewardInfo>?): Any? {
        // send_time is serverTime multiplied by 1000, so a serverTime of 100 is sent as 100000.
        // The Long literal keeps an Int or Long serverTime from overflowing Int. resource_name is
        // fixed and identifies the banner resource asked for.
        return NetService.getInstance().send(
                NetRequest.Builder()
                        .path("dGetIndexActs/index")
                        .threadType(ThreadType.WORKER)
                        .param("send_time", ConfigService.getInstance().serverConfig.serverTime * 1000L)
                        .param("resource_name", "d_swan_banner")
                        .param("lat", LocationService.getInstance().lat)
                        .param("lng", LocationService.getInstance().lng)
                        .param("city_id", LocationService.getInstance().cityId)
                        .build(), callback)
    }
    /**
     * 拉取司机信息
     */
    fun getDriverData(callback: NetRequestCallback<HomeDInfoResponse>?): Any? {
        // No threadType is set, unlike every other request in this object, so the builder's own
        // thread choice applies to this call.
        val request = NetRequest.Builder()
                .path("dInfo/index")
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
                .param("city_id", LocationService.getInstance().cityId)
                .build()
        return NetService.getInstance().send(request, callback)
    }


    /**
     * Shares the dGetActivityInfo path with getWaitSubsidyInfo. The caller's dataTag selects the
     * data, and message_notice_status is 1 while the assistant window reports isOpen, otherwise 0.
     */
    fun getOrderGuideInfo(dataTag: String?, callback: NetRequestCallback<HomeListenAssistant>?): Any? {
        val requestBuilder = NetRequest.Builder()
                .host(RequestEnvService.getInstance().baseUrl)
                .path("dGetActivityInfo")
                .threadType(ThreadType.WORKER)
                .param("city_id", LocationService.getInstance().cityId)
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
                .param("data_tag", dataTag)
                .param("message_notice_status", if (AssistantWindowBusinessService.getInstance().isOpen) 1 else 0)
        // dispatch_id is sent only when the stored value has text; null or "" leaves the parameter
        // out. The value is read from DriverInfoStorage again for each check and for the param.
        if (DriverInfoStorage.getInstance().dispatchId != null && !TextUtils.isEmpty(DriverInfoStorage.getInstance().dispatchId)) {
            requestBuilder.param("dispatch_id", DriverInfoStorage.getInstance().dispatchId)
        }
        return NetService.getInstance().send(requestBuilder.build(), callback)
    }

    /**
     * Same endpoint and location parameters as getOrderGuideInfo, but without
     * message_notice_status or dispatch_id. The response is parsed as HomeWaitSubsidy, so the
     * dataTag given must match that shape.
     */
    fun getWaitSubsidyInfo(dataTag: String?, callback: NetRequestCallback<HomeWaitSubsidy>?): Any? {
        val requestBuilder = NetRequest.Builder()
                .host(RequestEnvService.getInstance().baseUrl)
                .path("dGetActivityInfo")
                .threadType(ThreadType.WORKER)
                .param("city_id", LocationService.getInstance().cityId)
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
                .param("data_tag", dataTag)
        return NetService.getInstance().send(requestBuilder.build(), callback)
    }

    fun requestUpdateDriverFeature(updateFeature: List<HomeListenAssistant.ButtonStatusInfo>?, callback: NetRequestCallback<BaseNetResponse>): Any? {
        try {
            val status = updateFeature?.get(0)?.status
        } catch (e: Throwable) {

        }
        // Goes to the dispatch host as a JSON POST. The whole status list is turned into one JSON
        // string by Gson before it becomes the update_features value; a null list is sent as the
        // string "null".
        val requestBuilder = NetRequest.Builder()
                .host(RequestEnvService.getInstance().dispatchBaseUrl)
                .path("dUpdateDriverFeature/index")
                .requestType(NetRequestType.POST_JSON)
                .threadType(ThreadType.WORKER)
                .param("city_id", LocationService.getInstance().cityId)
                .param("update_features", Gson().toJson(updateFeature))
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
        return NetService.getInstance().send(requestBuilder.build(), callback)
    }

    /**
     * The callback is non-null here. The request carries only the current location and city.
     */
    fun getHomeCard(callback: NetRequestCallback<HomeCardInfo>): Any? {
        return NetService.getInstance().send(NetRequest.Builder()
                .host(RequestEnvService.getInstance().baseUrl)
                .path("dGetHomeCard")
                .threadType(ThreadType.WORKER)
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
                .param("city_id", LocationService.getInstance().cityId)
                .build(), callback)
    }

    /**
     * Sends only biz_scene, with no location or driver fields, and the caller chooses the scene
     * number.
     */
    fun generalCallbackData(bizScene: Int, callback: NetRequestCallback<BaseNetResponse>): Any? {
        return NetService.getInstance().send(NetRequest.Builder()
                .host(RequestEnvService.getInstance().baseUrl)
                .path("dGeneralCallbackData")
                .param("biz_scene", bizScene)
                .threadType(ThreadType.WORKER)
                .build(), callback)
    }

    /**
     * Sends only city_id, so the running dispatches asked for are scoped by the current city, not
     * by coordinates.
     */
    fun requestGetRunningDispatchID(callback: NetRequestCallback<HomeDispatchGetRunningResponse>?): Any? {
        return NetService.getInstance().send(NetRequest.Builder()
                .host(RequestEnvService.getInstance().baseUrl)
                .path("dGetRunningDispatchs")
                .param("city_id", LocationService.getInstance().cityId)
                .threadType(ThreadType.WORKER)
                .build(), callback)
    }

    /**
     * Returns nothing, so the caller cannot use the value send returns. This is a POST that adds
     * device details (IP, screen width and height, network type) and driver details to the
     * location. is_launch is 1 when isLaunch is true, else 0.
     */
    fun dIndexPopup(isLaunch: Boolean, callback: NetRequestCallback<java.util.ArrayList<HomeBannerResponse.Data>?>) {
        val request = NetRequest.Builder()
                .path("dIndexPopup/index")
                .threadType(ThreadType.WORKER)
                .requestType(NetRequestType.POST)
                .param("resource_name", "d_swan_popup")
                .param("business_id", DriverInfoService.getInstance().businessId)
                .param("coop_mode", DriverInfoService.getInstance().coopMode)
                .param("phone", DriverInfoService.getInstance().phone)
                .param("ip", IpUtils.Helper.ip(ContextProviderService.getInstance().getAppContext()))
                .param("width", ScreenUtils.width())
                .param("height", ScreenUtils.height())
                .param("networkType", NetworkUtils.networkType(ContextProviderService.getInstance().getAppContext()))
                .param("send_time",ConfigService.getInstance().serverConfig.serverTime*1000L)
                .param("car_type", DriverInfoService.getInstance().carType)
                .param("city_id", LocationService.getInstance().cityId)
                .param("is_launch",if (isLaunch) 1 else 0)
                .param("lat", LocationService.getInstance().lat)
                .param("lng", LocationService.getInstance().lng)
                .build()
        // The inner callback is typed to HomeAdResponse, while the caller's callback receives only
        // the extracted banner list.
        NetService.getInstance().send(request, object : NetRequestCallback<HomeAdResponse?> {
            override fun onReceiveResponse(id: String?, result: HomeAdResponse?) {
                // Only a non-null result with errno 0 counts as success. The caller then gets
                // data.homeBanner, which is null when data or homeBanner is missing.
                if (result != null && result.errno == 0) {
                    callback.onReceiveResponse(id, result?.data?.homeBanner)
                } else {
                    // A null result or a non-zero errno is reported to the caller as an error
                    // carrying the same result object.
                    callback.onReceiveError(id, result)
                }
            }

            // Errors from NetService are passed on unchanged, with the same id.
            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                callback.onReceiveError(id, response)
            }
        })
    }

}
