package com.didi.sdk.business.api;

/** Types of {@link DriverInfoService}. */
public interface DriverInfoServiceProvider {

    /** Told when the driver signs in (true) or out (false). */
    interface LoginStateChangedListener {
        /**
         * Called on the thread that signed in or out.
         */
        void onLoginStateChanged(boolean isLogin);
    }
}
