package com.didi.sdk.business.api;

/** Other logger name: forwards to {@link LogService}. */
public class TrackLogger {

    private static final TrackLogger INSTANCE = new TrackLogger();

    public static TrackLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        // Always logs at info level under the fixed tag "TrackLogger".
        LogService.getInstance().info("TrackLogger", msg);
    }
}
