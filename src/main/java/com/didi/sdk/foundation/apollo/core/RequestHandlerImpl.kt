/*
 * Merges globally supplied parameters into the parameters of each request handed to this handler.
 */
package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class RequestHandlerImpl(private val globalParamsGetter: () -> Map<String, Any?>) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        // The getter runs on every call, so values stay current, and a shared key takes the global
        // value.
        requestParams.params.putAll(globalParamsGetter.invoke())
    }

}
