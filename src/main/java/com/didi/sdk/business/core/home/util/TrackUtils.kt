/*
 * Sends one asynchronous GET for each url through one shared OkHttp client. The response body is
 * only closed, never read, and failures are only logged.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.LogService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Sends the ad pixels (impression and click tracking URLs) the server hands with a banner item.
 */
object TrackUtils {
    private val client = OkHttpClient()

    @JvmStatic
    fun track(urls: List<String>?) {
        urls?.forEach { url ->
            val request = try {
                Request.Builder().url(url).get().build()
            } catch (e: IllegalArgumentException) {
                LogService.getInstance().error("bad track url $url")
                return@forEach
            }
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    LogService.getInstance().error("track failed $url: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    // Closing the response releases its connection so the shared client can reuse
                    // it.
                    response.close()
                }
            })
        }
    }
}
