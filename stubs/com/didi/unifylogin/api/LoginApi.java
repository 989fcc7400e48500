package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStateStore;

/**
 * STAND-IN for the sign-in SDK's entry point (com.didi.unifylogin, not available). Its core
 * instance answers from the plain {@link LoginStateStore}.
 */
public class LoginApi {

    public static LoginStateStore getCoreInstance() {
        return LoginStateStore.getInstance();
    }
}
