/*
 * Tears down WebViews by pausing page audio and video, detaching the view from its parent,
 * clearing its children and destroying it. The FusionWebView variant also releases the view
 * afterwards. Both return false only for null input.
 */
package com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {
    companion object {
        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view == null) {
                return false
            }

            // pause any audio or video still playing in the page
            view.loadUrl("javascript:(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(" +
                    "Array.prototype.slice.call(document.getElementsByTagName('video')))." +
                    "forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});" +
                    "})();")
            view.clearFocus()
            (view.parent as? ViewGroup)?.removeView(view)
            view.removeAllViews()
            view.destroy()
            return true
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view == null) {
                return false
            }

            // The base teardown runs first, so release is called on an already destroyed view.
            destroyWebView(view)
            view.release()
            return true
        }
    }
}
