package com.didi.unifylogin.base.net;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): why the sign-in flow runs. */
public enum LoginScene {
    SCENE_LOGIN,
    SCENE_FORGET_PASSWORD,
    SCENE_UPDATE_PHONE
}
