/*
 * Exercises the hybrid web layer in Robolectric. The first test checks FusionWebViewFactory: a
 * fresh view built on a MutableContextWrapper, and a view taken back from FusionWebViewPool and
 * moved onto a new activity. The second test checks that ResourceCacheItem asks the interceptors
 * in FusionSettingSupervisor for a response. Each request then writes one hit or miss line to
 * FusionRuntimeInfo's log, which the test reads back from ShadowLog.
 */
package com.didi.onehybrid

import android.app.Application
import android.content.MutableContextWrapper
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.pool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.function.cache.ResourceCacheItem
import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OneHybridTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun factoryGivesNewWrappedViewOrPooledOneRebased() {
        val fresh = FusionWebViewFactory().createWebView(app)
        assertTrue(fresh is FusionBaseWebView)
        // The view's context is a MutableContextWrapper over the application, which lets a pooled
        // view be moved to another context later.
        assertSame(app, (fresh.view.context as MutableContextWrapper).baseContext)

        val activity = Robolectric.buildActivity(android.app.Activity::class.java).create().get()
        // The pool is expected to accept the fresh view.
        assertTrue(FusionWebViewPool.release(fresh))
        val pooled = FusionWebViewFactory().createWebView(activity)
        assertSame(fresh, pooled)
        // The pooled view comes back as the same instance, now bound to the new activity.
        assertSame(activity, pooled.activity)
    }

    /**
     * A request with a fixed script URL and a caller-chosen method, so only the method varies
     * between calls.
     */
    private class Req(private val m: String) : IWebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://h.test/a.js")
        override fun getMethod(): String = m
        override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
    }

    /**
     * The chain form of intercept returns null, and the test relies on the two-argument form's
     * response.
     */
    private class Answer(private val r: IWebResourceResponse?) : WebResourceInterceptor {
        override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? = null
        @Deprecated("legacy")
        override fun intercept(view: IWebView?, resourceRequest: IWebResourceRequest?) = r
    }

    /**
     * Keeps only the first word of each log message, hit or miss.
     */
    private fun records() = ShadowLog.getLogsForTag("FusionRuntimeInfo").map { it.msg.substringBefore(' ') }

    @Test
    fun interceptionTakesLastAnswerAndRecordsOneHitOrMiss() {
        // hits and misses are debug lines, written in a debug config
        LogService.getInstance().init(LogConfig.Builder().setApplication(app).setDebug(true).build())
        val settings = FusionSettingSupervisor().apply { setCacheEnabled(true) }
        val info = FusionRuntimeInfo()
        val item = ResourceCacheItem(settings, info)
        val r1 = IWebResourceResponse("text/javascript", "utf-8", null)
        val r2 = IWebResourceResponse("text/javascript", "utf-8", null)

        // With no interceptors, the request is expected to produce null and one miss.
        assertNull(item.shouldInterceptRequest(null, Req("get")))
        assertEquals(listOf("miss"), records())

        settings.addInterceptor(Answer(r1))
        settings.addInterceptor(Answer(r2))
        settings.addInterceptor(Answer(null))
        // With answers r1, r2 and null, r2 is expected: the last non-null answer wins, and one hit
        // is recorded.
        assertSame(r2, item.shouldInterceptRequest(null, Req("GET")))
        assertEquals(listOf("miss", "hit"), records())

        // POST is expected to be neither intercepted nor a hit, even with interceptors in place.
        assertNull(item.shouldInterceptRequest(null, Req("POST")))
        assertEquals(listOf("miss", "hit", "miss"), records())
    }
}
