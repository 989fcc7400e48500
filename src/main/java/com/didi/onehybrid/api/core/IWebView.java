package com.didi.onehybrid.api.core;

import android.app.Activity;
import android.view.View;

/**
 * A hybrid page's WebView, whichever engine draws it.
 */
public interface IWebView {
    View getView();

    /** The activity the view is shown in, or null. */
    Activity getActivity();
}
