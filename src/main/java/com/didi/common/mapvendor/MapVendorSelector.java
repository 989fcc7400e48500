/*
 * Picks a map vendor for the running app from its package name and remote Apollo toggles, and
 * reads related feature switches. selectVendor gets the package name from the application context
 * and checks it against a chain of known package constants. It returns a fixed vendor, a
 * toggle-driven one, or the caller's default, which becomes MapVendor.DIDI when null. The other
 * methods are independent static queries that read one toggle on every call. Nothing is cached, so
 * results follow the remote state at runtime.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.AppInfoCollector;

public class MapVendorSelector {

    private final static String DRIVER_PACKAGE = "com.didiglobal.driver";
    private final static String PSGER_PACKAGE = "com.sdu.didi.psnger";
    private final static String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private final static String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    
    private final static String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private final static String PSGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private final static String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    
    private final static String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private final static String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private final static String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private final static String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private final static String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    
    private final static String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private final static String APP99_PAX_PACKAGE = "com.app99.pax";
    private final static String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private final static String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private final static String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private final static String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private final static String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private final static String TENCENT_KEY      = "tencent";
    private final static String DIDI_KEY         = "didi";
    private final static String DIDIGLOBAL_KEY   = "didiglobal";

    private final static String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    
    private final static String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private final static String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private final static String NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private final static String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String MAP_TYPE_KEY = "map_type";

    /**
     * 根据当前应用包名选择地图厂商，未匹配时使用传入的默认值（为空则使用滴滴地图）
     */
    public static MapVendor selectVendor(MapVendor defaultVendor, Context context) {
        // Stays empty when there is no context or application context. An empty name matches no
        // branch below, so the default vendor is returned.
        String curPkgName = "";
        if(context != null && context.getApplicationContext() != null) {
            curPkgName = AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        // For the passenger package only GOOGLE is kept as given. Any other default, including
        // DMAP_ONLY and null, becomes DIDI.
        if(curPkgName.equals(PSGER_PACKAGE)) {
            if(defaultVendor == MapVendor.GOOGLE) {
                return defaultVendor;
            }
            if(defaultVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if(curPkgName.equals(GSUI_PACKAGE)) {
            // The toggle is re-read on each call, so changing it remotely switches this package
            // between TENCENT and DIDI without a restart.
            if(Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (PROVIDER_PACKAGE.equals(curPkgName)) {
            // With the toggle off this branch returns nothing, and control falls through to the
            // default-vendor steps after the chain.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_PACKAGE.equals(curPkgName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(curPkgName)) {
            return MapVendor.DIDI;
        } else if (DEMO_PACKAGE.equals(curPkgName)) {
            return MapVendor.DIDI;
        } else if (DEMO_TW_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_JP_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_HK_PACKAGE.equals(curPkgName)) {
            return MapVendor.DIDI;
        } else if (DRIVER_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (DEMO_GLOBAL_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(curPkgName)) {
            return MapVendor.GOOGLE;
        } else if (curPkgName.indexOf(DIDIGLOBAL_KEY) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(curPkgName)) {
            return MapVendor.DIDI;
        }
        // Reached for unmatched packages and for the provider package when its toggle is off.
        if (defaultVendor == null) {
            defaultVendor = MapVendor.DIDI;
        }
        return defaultVendor;
    }

    /**
     * 多地图类型实验开关
     */
    public static boolean isMapTypeToggleEnabled() {
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     * 获取 sdk 需要的参数 NAVI_FEATURE
     */
    public static String getNaviFeature() {
        // The experiment parameter is read only when the toggle allows. Otherwise the empty string
        // is returned, as it also is when the parameter is absent. The cast expects the stored
        // parameter to be a string.
        Toggle toggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            return (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        } else {
            return "";
        }
    }

    /**
     * 控制 google tile显示,仅面向乘客
     */
    public static boolean isGoogleTileEnabled(Context context) {
        // A null context returns false before any package lookup.
        if (context == null) {
            return false;
        }
        String curPkgName = "";
        if (context != null && context.getApplicationContext() != null) {
            curPkgName = AppInfoCollector.getPackageName(context.getApplicationContext());
        }
        // Any package other than the passenger one returns false without consulting the toggle.
        if (curPkgName.equals(PSGER_PACKAGE)) {
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }

    /**
     * Returns a constant true, independent of any toggle or context.
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
