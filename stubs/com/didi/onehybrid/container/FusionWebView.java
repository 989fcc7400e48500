package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

/**
 * STAND-IN for the OneHybrid container's WebView: a plain system WebView; the container's bridge is not in
 * the app, so release() has nothing of its own to free.
 */
public class FusionWebView extends WebView {

    public FusionWebView(Context context) {
        super(context);
    }

    public void release() {
    }
}
