package com.didi.unifylogin.base.view;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the background a sign-in page uses. */
public enum FragmentBgStyle {
    WHITE,
    TRANSPARENT
}
