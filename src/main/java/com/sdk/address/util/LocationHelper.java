/*
 * Reads the last known fix from the location SDK and turns it into a map LatLng. It returns null
 * when the context is null or the SDK has no location.
 */
package com.sdk.address.util;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class LocationHelper {
    /**
     * 返回最后一次定位成功坐标
     */
    public static LatLng getLastKnownLatLng(Context context) {
        LatLng latlng = null;
        if (context != null) {
            DIDILocation didiLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (didiLocation != null) {
                latlng = new LatLng(didiLocation.getLatitude(), didiLocation.getLongitude());
            }
        }
        return latlng;
    }
}
