/*
 * Defines how code supplies a resource in place of the network, either through a Chain that
 * carries an ICacheRequest or through the older form that takes the WebView request directly.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.resource.ICacheRequest
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.IOException

interface WebResourceInterceptor {


    @Throws(IOException::class)
    fun intercept(chain: Chain): ICacheWebResource?

    interface Chain {
        fun request(): ICacheRequest

        @Throws(Exception::class)
        fun proceed(request: ICacheRequest): ICacheWebResource?
    }

    /**
     * The default returns null, so an implementation that only overrides the chain form yields
     * nothing to callers of this overload.
     */
    @Deprecated("replace with intercept(chain: Chain): IWebResourceResponse", ReplaceWith("intercept(chain: Chain)"))
    fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?): IWebResourceResponse? {
        return null
    }
}
