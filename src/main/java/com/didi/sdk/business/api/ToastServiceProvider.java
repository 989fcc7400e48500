/*
 * Singleton that turns a string resource id into text and shows it through ToastService.show with
 * the normal kind.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/** Other name of {@link ToastService}, taking string resources. */
public class ToastServiceProvider {

    private static final ToastServiceProvider INSTANCE = new ToastServiceProvider();

    public static ToastServiceProvider getInstance() {
        return INSTANCE;
    }

    public void showToast(int resId) {
        // The resource is looked up on the calling thread; an unknown id makes getString throw,
        // and an empty string resource shows nothing.
        ToastService.getInstance().show(AppContextKt.getAppContext().getString(resId));
    }
}
