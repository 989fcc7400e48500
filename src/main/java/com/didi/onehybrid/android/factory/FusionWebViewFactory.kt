/*
 * Hands out an IWebView: a pooled one from FusionWebViewPool when available, otherwise a new
 * FusionBaseWebView built on a MutableContextWrapper so that a later reuse can retarget its
 * context.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

/**
 * WebView实例获取工厂
 *
 */
open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        //优先从池中获取WebView，如果没有则创建
        val webView = FusionWebViewPool.acquire()
        //判断view的context是否为MutableContextWrapper，如果是，则更换为当前context
        val viewContext = webView?.view?.context
        // A pooled view gets its base context switched to the caller's context, while a context of
        // any other type is left unchanged.
        if (viewContext != null && viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        LogUtil.log(TAG, "web pool is hit ${webView != null}")
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
