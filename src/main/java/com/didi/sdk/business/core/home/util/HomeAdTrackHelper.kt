/*
 * Sends ad tracking URLs as POST requests whose responses are handed to a default
 * NetRequestCallbackImpl. doSendReq skips null or empty lists and empty entries, and passes each
 * remaining URL to doSendAdReq. doSendAdReq builds and sends the request on a background thread.
 * It adds an "st" timestamp parameter only when isAddTimePram finds that the URL's host matches
 * RESOURCE_HOST.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackImpl
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.TimeUtils

/**
 *    desc : 广告追踪链接上报辅助类
 */
object HomeAdTrackHelper {
    private const val RESOURCE_HOST: String = "adtrack.example"

    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        // Each non-empty entry gets its own request, so a URL listed twice is sent twice.
        if (null != tracks && tracks.size > 0) {
            for (resUrl in tracks) {
                if (StringUtils.isEmpty(resUrl)) {
                    continue
                }
                doSendAdReq(resUrl)
            }
        }
    }

    private fun doSendAdReq(reqUrl: String) {
        // Work happens off the calling thread, so doSendReq returns before any request is made.
        ThreadUtils.runInBackground {
            val builder = NetRequest.Builder()
            if (isAddTimePram(reqUrl)) { //时间戳
                builder.addParam("st", TimeUtils.currentTimeMillis())
            }
            val request =
                builder.url(reqUrl).method(NetRequestType.POST).setCacheable(false).setEncrypt(false)
                    .build()
            NetRequestManager.getInstance().sendRequest(request, NetRequestCallbackImpl())
        }
    }

    private fun isAddTimePram(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        if (null != uri) {
            val host = uri.host
            // The match is exact, so a subdomain such as "x.adtrack.example" gets no timestamp.
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }
}
