/*
 * Declares hooks that let an implementer rewrite a network response, either the RPC-layer response
 * or a raw OkHttp response together with its call.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {
    /**
     * 修改返回数据
     */
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    /**
     * 修改返回数据，可返回新的 Response 对象
     */
    fun interceptNewResponse(call: Call, response: Response?): Response?
}
