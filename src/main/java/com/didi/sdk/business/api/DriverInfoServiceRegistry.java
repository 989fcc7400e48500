/*
 * Forwards listener registration to the DriverInfoService singleton, so listeners added here hear
 * the same sign-in and sign-out events and go through its null and duplicate checks.
 */
package com.didi.sdk.business.api;

/** Other name of {@link DriverInfoService} for login-state listeners. */
public class DriverInfoServiceRegistry {

    private static final DriverInfoServiceRegistry INSTANCE = new DriverInfoServiceRegistry();

    public static DriverInfoServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener l) {
        DriverInfoService.getInstance().addLoginStateChangedListener(l);
    }
}
