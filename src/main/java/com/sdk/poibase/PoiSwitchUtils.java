/*
 * Reads remote feature switches by name through the apollo sdk and turns them into booleans.
 * canAccessPoiDatabase also reads the switch's uid, model_type and plan parameters and compares
 * them with the caller's key and the device model.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class PoiSwitchUtils {

    private static final String MAP_LOG_ENABLE_SWITCHER = "map_log_enable_switcher_2";

    /**
     * 判断地图日志是否开启
     *
     * @return 开关值
     */
    public static boolean isMapLogEnabled() {
        // If the switch classes do not match at runtime, the IncompatibleClassChangeError is
        // swallowed and map logging is treated as off.
        try {
            return com.didichuxing.apollo.sdk.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan(MAP_LOG_ENABLE_SWITCHER).hundredsixtysevenimfxv();
        } catch (IncompatibleClassChangeError error) {
            return false;
        }
    }

    /**
     * pick_up_session_front 开关是否开启
     */
    public static boolean isPickUpSessionFront() {
        return com.didichuxing.apollo.sdk.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan("pick_up_session_front").hundredsixtysevenimfxv();
    }

    /**
     * 按 map_poi_database_no_encrypt 开关的 plan 匹配 uid 和/或机型
     */
    public static boolean canAccessPoiDatabase(final String key) {
        final com.didichuxing.apollo.sdk.hundredsixtysevenvqweakgti toggle =
            com.didichuxing.apollo.sdk.hundredsixtysevenwraauan_2.hundredsixtysevenwraauan("map_poi_database_no_encrypt");
        final boolean toggleAllowed = toggle.hundredsixtysevenimfxv();
        // A switch that is off, or that carries no parameter object, denies access before any
        // parameter is read.
        if (!toggleAllowed || toggle.hundredsixtysevenwgliqqcmu() == null) {
            return false;
        }
        // Missing parameters fall back to "" and 0, so an unset plan behaves as plan 0, and an
        // unset uid list matches no non-empty key.
        final String keyUid = (String) toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("uid", "");
        final String keyModelType = (String) toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("model_type", "");
        final int plan = (int) toggle.hundredsixtysevenwgliqqcmu().hundredsixtysevenwraauan("plan", 0);

        switch (plan) {
            case 0: {
                // contains is a substring test: with uid "1001,1002", key "1002" passes, and so
                // does key "100".
                if (!TextUtils.isEmpty(key) && keyUid.contains(key)) {
                    return true;
                }
                break;
            }
            case 1: {
                final String modelType = com.didichuxing.security.safecollector.hundredsixtysevenuvtzv.hundredsixtysevenrcktjsy();
                if (!TextUtils.isEmpty(modelType) && keyModelType.contains(modelType)) {
                    return true;
                }
                break;
            }
            // Plan 2 needs both the uid match and the model match; a failed match falls into the
            // empty default, and any plan other than 0, 1 or 2 also ends in false.
            case 2: {
                final String modelType = com.didichuxing.security.safecollector.hundredsixtysevenuvtzv.hundredsixtysevenrcktjsy();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(modelType) && keyUid.contains(key) && keyModelType.contains(modelType)) {
                    return true;
                }
            }
            default:
                // no op
        }
        return false;
    }
}
