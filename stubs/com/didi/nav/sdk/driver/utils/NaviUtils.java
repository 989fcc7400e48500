// Stand-in for the navigation SDK's helper (com.didi.nav.sdk.driver.utils, outside): checks the
// input of a navigation before a navigation screen is opened.
package com.didi.nav.sdk.driver.utils;

import android.content.Context;
import android.text.TextUtils;

public final class NaviUtils {

    private NaviUtils() {
    }

    /**
     * True when the navigation can't start: no context, no end point, or (when asked) no end point
     * name. The end point is "lat,lng".
     */
    public static boolean checkNaviParams(Context context, String endPoint, String endPointName, boolean needName) {
        if (context == null || TextUtils.isEmpty(endPoint)) {
            return true;
        }
        String[] latLng = endPoint.split(",");
        if (latLng.length != 2) {
            return true;
        }
        try {
            Double.parseDouble(latLng[0].trim());
            Double.parseDouble(latLng[1].trim());
        } catch (NumberFormatException e) {
            return true;
        }
        return needName && TextUtils.isEmpty(endPointName);
    }
}
