/*
 * Contract for getting an IWebView bound to a given Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * WebView实例创建工厂
 *
 */
interface IWebViewFactory {

    fun createWebView(context: Context): IWebView
}
