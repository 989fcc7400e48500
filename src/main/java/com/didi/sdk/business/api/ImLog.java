package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class ImLog {

    private static final ImLog INSTANCE = new ImLog();

    public static ImLog getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        // Always logs at debug level under the tag "ImLog".
        LogService.getInstance().debug("ImLog", msg);
    }
}
