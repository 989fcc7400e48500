package com.didi.unifylogin.utils;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the step of the sign-in flow a page shows. */
public enum LoginState {
    STATE_PHONE,
    STATE_CODE,
    STATE_PASSWORD,
    STATE_ONE_KEY
}
