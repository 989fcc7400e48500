/*
 * Keeps static feedback settings: an enabled flag starting false, an owner string with a default,
 * and a language provider stored in GlobalConfig, whose change reloads the floating menu.
 */
package com.didichuxing.afanty;

import com.didichuxing.afanty.common.GlobalConfig;
import com.didichuxing.afanty.common.GlobalConfig.LanguageProvider;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

/**
 * Configs for feedback activity
 */
public class FeedbackConfig {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackConfig.enabled = enabled;
    }

    private static String owner = "demouser";

    public static String getOwner() {
        return owner;
    }

    public static void setOwner(String owner) {
        FeedbackConfig.owner = owner;
    }

    /**
     * The provider is stored first, then the floating view is uninitialised and its dynamic items
     * cleared, so the reload starts empty and sees the new provider.
     */
    public static void setLanguageProvider(LanguageProvider languageProvider) {
        GlobalConfig.languageProvider = languageProvider;
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }
}
