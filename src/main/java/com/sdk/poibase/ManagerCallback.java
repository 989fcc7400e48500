package com.sdk.poibase;

/**
 * Callback a caller of the POI selection page hands over in PoiSelectParam.
 */
public interface ManagerCallback {
}
