// Stand-in for the location SDK's manager (com.didichuxing.bigdata.dp.locsdk); the location SDK is outside.
// Its last fix is the app's LocationService fix, so the device has one location source.
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didi.sdk.business.api.LocationService;

public class DIDILocationManager {
    private static volatile DIDILocationManager instance;

    private DIDILocationManager() {
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager();
                }
            }
        }
        return instance;
    }

    /** The last fix the device gave, or null when there is none. */
    public DIDILocation getLastKnownLocation() {
        LocationService.Location location = LocationService.getInstance().getCurrentLocation();
        return location == null ? null : new DIDILocation(location.getLat(), location.getLng());
    }
}
