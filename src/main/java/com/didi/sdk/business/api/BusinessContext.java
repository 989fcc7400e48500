/*
 * Shared singleton that hands out the top activity and the Application, both read through
 * ContextProviderService.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;

/** Other name of {@link ContextProviderService}. */
public class BusinessContext {

    private static final BusinessContext INSTANCE = new BusinessContext();

    public static BusinessContext getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ContextProviderService.getInstance().getActivity();
    }

    public Application getApplication() {
        // Throws ClassCastException if the application context is not an Application.
        return (Application) ContextProviderService.getInstance().getAppContext();
    }
}
