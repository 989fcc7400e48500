package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/**
 * Holds the map setup: the map components (address suggestion and the map engine, which are
 * outside) read the config from here and ask it for the current driver info.
 */
public class MapService {

    private static final MapService INSTANCE = new MapService();

    private volatile MapConfig config;

    public static MapService getInstance() {
        return INSTANCE;
    }

    public void init(MapConfig config) {
        this.config = config;
    }

    public MapConfig getConfig() {
        return config;
    }

    /** The driver info the provider gives now, or null before init. */
    public SugDriverInfo getDriverInfo() {
        // Reads the volatile config once, so the null checks and the call use the same config if
        // init runs meanwhile.
        MapConfig c = config;
        // A config without a provider also gives null, the same as before init.
        return c == null || c.getDriverInfoProvider() == null ? null : c.getDriverInfoProvider().getDriverInfo();
    }
}
