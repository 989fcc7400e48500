/*
 * Serves WebView resource requests from a cache lookup or from registered interceptors before
 * falling back to the default handling. Only GET requests for which the setting supervisor enables
 * caching are tried. The cached lookup runs first and the interceptors run after it. A non-null
 * result is recorded as a hit in the runtime info and returned. Other requests with a URL are
 * recorded as a miss, and every request that returns nothing here goes to the base FunctionItem.
 */
package com.didi.onehybrid.business.function.cache

import android.content.Context
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.log.LogUtil

class ResourceCacheItem : FunctionItem {

    private val TAG = "ResourceCacheItem"

    constructor(settingSupervisor: FusionSettingSupervisor,fusionRuntimeInfo:FusionRuntimeInfo) {
        this.settingSupervisor = settingSupervisor
        this.fusionRuntimeInfo = fusionRuntimeInfo
    }
    private val settingSupervisor: FusionSettingSupervisor
    private val fusionRuntimeInfo: FusionRuntimeInfo

    override fun shouldInterceptRequest(view: IWebView?, request: IWebResourceRequest?): IWebResourceResponse? {
        LogUtil.log(TAG, "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}")
        try {
            val url = request?.url?.toString()
            // Upper-casing lets "get" match too; a null method fails the GET check.
            val method = request?.method?.uppercase()
            if ("GET" == method) {
                if (settingSupervisor.isCacheEnabled(view, url)) {
                    val requestHeaders = request?.requestHeaders

                    if(url != null) {
                        var response = getCachedResponse(url, requestHeaders, view?.getActivity() ?: null)
                        // Fall back to the registered interceptors when there is no cached response
                        if (response == null && settingSupervisor.interceptors?.isNotEmpty() == true) {
                            for (interceptor in settingSupervisor.interceptors){
                                // A null result jumps to the next interceptor without clearing an
                                // earlier one, and the loop does not stop on a hit, so a later
                                // non-null result replaces an earlier one.
                                response = interceptor.intercept(view,request) ?: continue
                            }
                        }

                        if (response != null) {
                            fusionRuntimeInfo.recordHit(url)
                        }
                        if (response != null) return response
                    }
                }
            }
            // Reached for non-GET requests, cache-disabled URLs and lookups that found nothing; a
            // null URL is not recorded.
            if(url != null) {
                fusionRuntimeInfo.recordMiss(url)//记录没有命中的信息
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return super.shouldInterceptRequest(view, request)

    }

    private fun getCachedResponse(url: String?, headers: MutableMap<String, String>?, context: Context?): IWebResourceResponse? {
        if (url == null) {
            return null
        }
        return null
    }

    companion object {
        private var EXCEPTION_COUNT = 0
    }
}
