/*
 * Declares the service-provider interface the download module uses to get its host, token,
 * environment, city, logger, poll interval, HTTP adapter and Application from the embedding app.
 */
package com.didichuxing.pkg.download.config

import android.app.Application

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getUpdateHost(): String?

    fun getToken(): String?

    fun getXenv(): String

    fun getCityId(): String?

    fun getLogger(): Logger

    fun pollInterval(): Int?

    fun getHttpAdapter(): IHttpAdapter?

    fun getApplication(): Application
}
