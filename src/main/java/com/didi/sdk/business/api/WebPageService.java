/*
 * Opens a web page by handing the context and URL to H5Service's singleton and returning the
 * result it reports.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** Other name of {@link H5Service}. */
public class WebPageService {

    private static final WebPageService INSTANCE = new WebPageService();

    public static WebPageService getInstance() {
        return INSTANCE;
    }

    public boolean openWebPage(Context context, String url) {
        return H5Service.getInstance().openUrl(context, url);
    }
}
