package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didichuxing.omega.sdk.init.OmegaSDK;

/**
 * Stand-in for the Omega SDK's feedback helpers (outside): the application the SDK was started
 * with, or null before.
 */
public final class SwarmUtil {

    private SwarmUtil() {
    }

    public static Application getApplication() {
        return (Application) OmegaSDK.getContext();
    }
}
