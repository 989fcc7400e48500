/*
 * Downloads a URL's content synchronously through one shared OkHttp client, wrapping the whole
 * build, execute and convert path in a Result and logging start, completion or failure.
 */
package com.didi.casper.core.network.hundredsixtysevenwraauan

import com.didi.casper.core.base.protocol.log
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.buildRequest
import com.didi.casper.core.network.toCAResponse
import okhttp3.OkHttpClient

// JS 下载专用的 client
internal val caCasperOkHttpClient: OkHttpClient = OkHttpClient()

/**
 * 下载网络数据
 */
internal fun casperDownloadJS(url: String): Result<CAResponse> {
    // Any exception from building, executing or converting becomes a failed Result, and use closes
    // the response after conversion.
    val result = runCatching {
        log("casperDownloadJS::download:: 开始下载 url: $url")

        // 构建 CARequest
        val req = CARequest().apply {
            setUrl(url)
        }

        // build OkHttp request
        val request = buildRequest(req)

        // 执行请求
        caCasperOkHttpClient.newCall(request).execute().use {
            // 回答转换
            toCAResponse(it)
        }
    }.onSuccess {
        log("casperDownloadJS::download:: 完成下载 url: $url")
    }.onFailure {
        log("casperDownloadJS::download:: 下载失败 url: $url")
    }

    // The logging callbacks leave the Result unchanged.
    return result
}
