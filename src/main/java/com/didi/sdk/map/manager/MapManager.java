package com.didi.sdk.map.manager;

/** Holds the key the app's map pages are opened with. */
public class MapManager {

    private static final MapManager INSTANCE = new MapManager();

    /**
     * Volatile so a key set on one thread is seen by readers on others.
     */
    private volatile String mapKey = "";

    public static MapManager getInstance() {
        return INSTANCE;
    }

    /** The current map key; "" when none is set. */
    public String getMapKey() {
        return mapKey;
    }

    public void setMapKey(String mapKey) {
        // Null is stored as "", so getMapKey never returns null.
        this.mapKey = mapKey == null ? "" : mapKey;
    }
}
