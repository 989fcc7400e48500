package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Gives a tracker config prepared elsewhere, which would take the place of the default one
 * built by the app's start code.
 */
public class TrackConfigService {

    private static final TrackConfigService INSTANCE = new TrackConfigService();

    public static TrackConfigService getInstance() {
        return INSTANCE;
    }

    /** No module of this app prepares a tracker config, so there is none: the default is used. */
    public TrackConfig createConfig(Application app) {
        // The app argument is not read. Callers must take null to mean the default config.
        return null;
    }
}
