package com.didi.sdk.business.core.assistantwindow.api;

import android.provider.Settings;

import com.didi.sdk.tools.utils.resource.AppContextKt;

/**
 * The assistant window's state for requests: it is open (its message notices can show) when the app
 * may draw over other apps.
 */
public class AssistantWindowBusinessService {

    private static final AssistantWindowBusinessService INSTANCE = new AssistantWindowBusinessService();

    public static AssistantWindowBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOpen() {
        // Checked anew on every call, so a permission revoked in settings shows up at once.
        return Settings.canDrawOverlays(AppContextKt.getAppContext());
    }
}
