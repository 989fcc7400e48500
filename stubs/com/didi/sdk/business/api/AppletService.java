package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the mini-program ("applet") engine, another company's SDK that is not in the app:
 * the request is logged and kept, and nothing opens.
 */
public class AppletService {

    private static final AppletService INSTANCE = new AppletService();

    private final List<String> opened = new ArrayList<>();

    public static AppletService getInstance() {
        return INSTANCE;
    }

    public void openApplet(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        synchronized (opened) {
            opened.add(url);
        }
        LogService.getInstance().info("AppletService", "applet engine not available, not opened: " + url);
    }

    public List<String> getOpened() {
        synchronized (opened) {
            return new ArrayList<>(opened);
        }
    }
}
