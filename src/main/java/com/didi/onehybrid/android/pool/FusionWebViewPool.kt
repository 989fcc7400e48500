package com.didi.onehybrid.android.pool

import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool
import java.util.LinkedList

/**
 * Keeps a few WebViews ready for reuse.
 */
object FusionWebViewPool : Pool<IWebView> {

    private const val MAX_SIZE = 2

    private val views = LinkedList<IWebView>()

    @Synchronized
    override fun release(instance: IWebView): Boolean {
        if (views.size >= MAX_SIZE || views.contains(instance)) return false
        views.add(instance)
        return true
    }

    @Synchronized
    override fun acquire(): IWebView? = views.poll()

    /** Drops up to [size] pooled views, destroying them. */
    @Synchronized
    override fun destroy(size: Int) {
        repeat(minOf(size, views.size)) {
            (views.poll()?.view as? WebView)?.destroy()
        }
    }

    @Synchronized
    override fun size(): Int = views.size
}
