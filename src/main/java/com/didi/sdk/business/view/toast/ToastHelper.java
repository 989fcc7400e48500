package com.didi.sdk.business.view.toast;

import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.tools.utils.resource.AppContextKt;

/** Other name of {@link ToastService}, taking string resources. */
public class ToastHelper {

    public static void showSuccess(int resId) {
        // resId is resolved against the application context, not an activity.
        ToastService.getInstance().showSuccess(AppContextKt.getAppContext().getString(resId));
    }
}
