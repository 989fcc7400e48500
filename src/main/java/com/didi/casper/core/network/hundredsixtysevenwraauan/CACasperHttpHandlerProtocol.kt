/*
 * Declares the network contract a business module supplies: only request must be implemented,
 * while both download overloads are deprecated defaults that ignore their argument and return a
 * successful empty CAResponse.
 */
package com.didi.casper.core.network.hundredsixtysevenwraauan

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * 网络下载数据处理协议
 */
interface CACasperHttpHandlerProtocol {

    /**
     * 下载网络请求相关信息
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    /**
     * The default body makes no network call, so implementers that omit it still compile and
     * callers always get success.
     */
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }

    /**
     * 下载单个网络请求相关信息
     */
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun download(url: String): Result<CAResponse> {
        return Result.success(CAResponse())
    }

    /**
     * 发起网络请求，由业务实现
     */
    suspend fun request(req: CARequest): Result<CAResponse>

}
