package com.didichuxing.omega.sdk.uicomponents.floatingview;

/**
 * Stand-in for the Omega SDK's feedback floating view (outside): there is no view to remove.
 */
public final class FloatingViewApi {

    private FloatingViewApi() {
    }

    public static void uninit() {
    }
}
