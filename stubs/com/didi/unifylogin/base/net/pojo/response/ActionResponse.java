package com.didi.unifylogin.base.net.pojo.response;

/** STAND-IN for the sign-in SDK (com.didi.unifylogin, not available): the server's answer naming what a sign-in page does next. */
public class ActionResponse {

    public Action action;

    /** What the page does next. */
    public static class Action {
        public String name;
        public String text;
    }
}
