/*
 * Reads map zoom levels and snapping rates from Apollo feature toggles and returns built-in
 * constants whenever a toggle is not allowed. Every call queries its toggle again, so results can
 * change between calls as remote settings change. getAdsorbRate feeds LatLngUtils.isWithinRange,
 * which compares a distance-to-screen-width ratio with it, and the rate chosen depends on how many
 * times the map has been dragged.
 */
package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

public class MapLevelConfig {
    public static final String TAG = MapLevelConfig.class.getSimpleName();
    /**
     * 吸附距离(比例)
     */
    private static final float defaultRange = 0.05f;

    public static final String showPoiMaplevelKey = "show_poi_maplevel";
    public static final String minMaplevelKey = "min_maplevel";
    public static final String normalMaplevelKey = "normal_maplevel";

    public static final float defaultShowPoiZoom = 15.0f;
    public static final float defaultMinZoom = 14.0f;
    private static final float defaultNormalZoom = 17.0f;

    /**
     * An empty key gives 17. Otherwise "normal_maplevel" in any case defaults to 17 and every
     * other key to 14, and when the toggle is allowed the experiment parameter named by the key
     * itself overrides that default.
     */
    public static float getZoomForKey(String updateLevel) {
        if (TextUtils.isEmpty(updateLevel)) {
            return defaultNormalZoom;
        }

        final Toggle abtesting = Apollo.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        if (abtesting.allow()) {
            return abtesting.getExperiment().getParam(updateLevel, normalMaplevelKey.equalsIgnoreCase(updateLevel) ? defaultNormalZoom : defaultMinZoom).floatValue();
        }
        return normalMaplevelKey.equalsIgnoreCase(updateLevel) ? defaultNormalZoom : defaultMinZoom;
    }

    public static float getShowPoiZoom() {
        final Toggle abtesting = Apollo.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        if (abtesting.allow()) {
            return abtesting.getExperiment().getParam(showPoiMaplevelKey, defaultShowPoiZoom).floatValue();
        }
        return defaultShowPoiZoom;
    }

    /**
     * 是否启用上车点标题折叠策略
     */
    public static boolean isFoldStrategyEnabled() {
        final Toggle abtesting = Apollo.getToggle("roam_mapPickUpTitle_foldStrategy");
        return abtesting.allow();
    }

    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate = defaultRange;

        // Drag count 0 reads max_range, 1 reads middle_range and 2 or more reads min_range, while
        // a negative count keeps 0.05; parameters arrive as strings, so a non-numeric one makes
        // Float.parseFloat throw NumberFormatException.
        Toggle abtesting = Apollo.getToggle("map_dropoff_confirm_dragmap");
        if (abtesting.allow()) {
            if (0 == mapdragTimes) {
                String strRate = abtesting.getExperiment().getParam("max_range", "0.05");
                nearestRate = Float.parseFloat(strRate);
            } else if (1 == mapdragTimes) {
                String strRate = abtesting.getExperiment().getParam("middle_range", "0.01");
                nearestRate = Float.parseFloat(strRate);
            } else if (mapdragTimes > 1) {
                String strRate = abtesting.getExperiment().getParam("min_range", "0.01");
                nearestRate = Float.parseFloat(strRate);
            }
        }

        // allow() is queried a second time here just for the message, which is written only while
        // LatLngUtils' debug flag is set.
        LatLngUtils.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + abtesting.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    /**
     * Same drag-count scheme as getAdsorbRate under a different toggle, but min_range defaults to
     * "0.00", so with two or more drags and no parameter the rate is zero.
     */
    public static float getSyncDepartureAdsorbRate(int mapdragTimes) {
        float nearestRate = defaultRange;

        Toggle abtesting = Apollo.getToggle("map_alter_pickup_point_510");
        if (abtesting.allow()) {
            if (0 == mapdragTimes) {
                String strRate = abtesting.getExperiment().getParam("max_range", "0.05");
                nearestRate = Float.parseFloat(strRate);
            } else if (1 == mapdragTimes) {
                String strRate = abtesting.getExperiment().getParam("middle_range", "0.01");
                nearestRate = Float.parseFloat(strRate);
            } else if (mapdragTimes > 1) {
                String strRate = abtesting.getExperiment().getParam("min_range", "0.00");
                nearestRate = Float.parseFloat(strRate);
            }
        }

        LatLngUtils.logDebug(TAG, "getSyncDepartureAdosorbRate-toggle.allow()=" + abtesting.allow() + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

}
