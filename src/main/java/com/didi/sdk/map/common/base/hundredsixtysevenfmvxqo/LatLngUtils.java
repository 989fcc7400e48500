/*
 * Static helpers for map point selection: matching RpcPoi entries by exact latitude and longitude
 * (optionally also by display name), searching RpcPoi or PoiWrapper lists for such a match, and
 * converting between coordinate, location and camera types. isSameLocation is the shared test
 * behind containsLocation, containsSamePoi, containsWrapperLocation and findMatchingWrapper.
 * isWithinRange decides snapping by dividing a distance by the screen width and comparing the
 * result with the drag-dependent rate from MapLevelConfig. The other methods are standalone
 * conversions for views, pixels, colours and vendor names, and the only state is the debug flag.
 */
package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.model.LatLngWithCoordType;
import com.didi.sdk.map.common.base.model.MapCoordinate;
import com.didi.sdk.map.common.base.poi.model.PoiWrapper;
import com.didi.sdk.map.manager.MapManager;
import com.didi.sdk.util.ScreenUtils;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.security.safecollector.SystemUtils;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LatLngUtils {
    /**
     * Gates logDebug; no method in this class assigns it, so logDebug writes nothing while it
     * keeps its initial false.
     */
    private static boolean debug = false;

    /**
     * 判断 poi1 与 poi2 是否是同一位置 <br/>
     *
     * @return 判断条件: null poi 返回 false
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        // Both non-null poi must carry a base_info, which is read without a check; coordinates use
        // exact double equality, so 39.9 and 39.90000001 count as different places.
        if (poi1 != null && poi2 != null) {
            if (poi1.base_info.lat == poi2.base_info.lat) {
                return poi1.base_info.lng == poi2.base_info.lng;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断 poi 集合中是否包含与 poi 位置相同的 poi <br/>
     * 含有相同的 lat/lng 的 RpcPoi 认为位置相同
     *
     * @param poiList 集合
     * @param poi rpcPoi
     * @return 判断条件: 集合为空， poi 为 null 返回 false
     */
    public static boolean containsLocation(List<RpcPoi> poiList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(poiList) || poi == null) {
            return false;
        }
        // Returns on the first entry with equal lat and lng; null entries fail through
        // isSameLocation's null check.
        for (RpcPoi poi1 : poiList) {
            if (isSameLocation(poi1, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断 poi 集合中是否包含与 poi 相同的 poi <br/>
     * 含有相同的 lat/lng 和名称的 RpcPoi 认为 poi 相同
     *
     * @param poiList 集合
     * @param poi rpcPoi
     * @return 判断条件: 集合为空， poi 为 null 返回 false
     */
    public static boolean containsSamePoi(List<RpcPoi> poiList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(poiList) || poi == null) {
            return false;
        }
        for (RpcPoi poi1 : poiList) {
            // A match needs identical coordinates and equal non-empty display names, so two
            // entries at one spot with different or empty names do not match.
            if (isSameLocation(poi1, poi) && hasSameDisplayName(poi1, poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两个 poi 的名称是否相同
     *
     * @param poi1 RpcPoi
     * @param poi2 RpcPoi
     * @return poi name 不为空且相等， 返回 true。
     */
    private static boolean hasSameDisplayName(RpcPoi poi1, RpcPoi poi2) {
        if (poi1 == null || poi1.base_info == null) {
            return false;
        }
        if (poi2 == null || poi2.base_info == null) {
            return false;
        }
        return !TextUtils.isEmpty(poi1.base_info.displayname) && !TextUtils.isEmpty(poi2.base_info.displayname)
            && poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }

    /**
     * 判断 PoiWrapper 集合中是否包含与 poi 位置相同的 poi <br/>
     *
     * @param wrapperList 集合
     * @param poi rpcPoi
     * @return 判断条件: 集合为空， poi 为 null 返回 false
     */
    public static boolean containsWrapperLocation(List<PoiWrapper> wrapperList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(wrapperList) || poi == null) {
            return false;
        }
        for (PoiWrapper wrapper : wrapperList) {
            // Null wrappers are skipped, and a wrapper whose RpcPoi is null counts as no match.
            if (wrapper != null && isSameLocation(wrapper.getRpcPoi(), poi)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取与 poi 位置相同的 PoiWrapper
     *
     * @param wrapperList 集合
     * @param poi 集合中可能存在的 RpcPoi
     * @return 位置相同的 PoiWrapper，没有则返回 null
     */
    public static PoiWrapper findMatchingWrapper(
        List<PoiWrapper> wrapperList, RpcPoi poi) {
        if (CollectionUtil.isEmpty(wrapperList) || poi == null) {
            return null;
        }
        // Same test as containsWrapperLocation, but returns the first matching wrapper instead of
        // true.
        for (PoiWrapper wrapper : wrapperList) {
            if (wrapper != null && isSameLocation(wrapper.getRpcPoi(), poi)) {
                return wrapper;
            }
        }
        return null;
    }

    public static LatLng toLatLng(MapCoordinate coordinate) {
        if (coordinate == null) {
            return null;
        }
        return new LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude);
    }

    // 根据宿主包名返回应用类型
    public static String getAppCode(Context context) {
        // Any package name other than the two listed keeps "1"; the context must be non-null
        // because getApplicationContext is called on it first.
        String val = "1";
        String host = SystemUtils.getPackageName(context.getApplicationContext());
        switch (host) {
            case "com.didi.es.psngr":
                val = "3";
                break;
            case "com.sdu.didi.gsui":
                val = "2";
                break;
            default:
                break;
        }
        return val;
    }

    public static boolean isMatchingKey(String mapKey) {
        // equals is called on the manager's key, so a null mapKey gives false instead of throwing,
        // provided the manager's key is set.
        if (MapManager.getInstance().getMapKey().equals(mapKey)) {
            return true;
        }
        return false;
    }

    /**
     * The ratio is distance over screen width: on a 1080 px wide screen, 54 gives 0.05, which
     * passes at the default rate 0.05 but fails at 0.01, whose limit is 10.8. A null context or a
     * negative distance returns false first.
     */
    public static boolean isWithinRange(double targetDist, int mapDragTimes, Context context) {
        if (context == null) {
            return false;
        }
        if (targetDist < 0) {
            return false;
        }
        // The drag count is passed to getAdsorbRate, which reads it as 0, 1, or more than 1.
        if (targetDist / ScreenUtils.getScreenWidth(context) <= getAdsorbRate(mapDragTimes)) {
            return true;
        }
        return false;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getAdsorbRate(int mapDragTimes) {
        // The rate comes from a remote toggle at call time and is 0.05 whenever that toggle is
        // off.
        return MapLevelConfig.getAdsorbRate(mapDragTimes);
    }

    public static void logDebug(String TAG, String log) {
        if (debug) {
            Log.d(TAG, "---xyz2019---" + log);
        }
    }

    private static String buildWifiJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject result = new JSONObject();
        // A JSONException is swallowed, so the result holds only the fields put before the
        // failure, possibly just "{}".
        try {
            result.put("bssid", wifiInfo.mac);
            result.put("ssid", wifiInfo.ssid);
            result.put("level", wifiInfo.level);
            result.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
            // ignore
        }
        return result.toString();
    }

    /**
     * Enables the drawing cache and leaves it on, replaces the view's layout params with
     * RelativeLayout wrap-content ones, and measures with UNSPECIFIED so the view takes its
     * natural size before the cache is built.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        } else {
            //启用DrawCache并创建位图
            view.setDrawingCacheEnabled(true);
            // 设置布局参数
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
            // 测量 View 的大小
            view.measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 设置布局的尺寸和位置
            view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
            // 创建绘图缓存
            view.buildDrawingCache();
            //返回一个Bitmap
            return view.getDrawingCache();
        }
    }

    public static String vendorName(MapVendor mapVendor) {
        // A null argument throws NullPointerException at the switch instead of reaching the
        // default empty string.
        switch (mapVendor) {
            case AMAP:
                return "amap";
            case DIDI:
                return "dmap";
            case TENCENT:
                return "tmap";
            case GOOGLE:
                return "gmap";
            default:
                return "";
        }
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28; at density 3.0 it gives 30.5, which truncates to 30.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getEmpty() {
        return "";
    }

    public static Padding createPadding(Context context) {
        Padding padding;
        // Without a context the four values are fixed pixel numbers; with one they come from dp,
        // e.g. at density 3.0 they become 30, 75, 30 and 510.
        if (context == null) {
            padding = new Padding(30, 100, 30, 500);
        } else {
            padding = new Padding(
                dpToPx(context, 10),
                dpToPx(context, 25),
                dpToPx(context, 10),
                dpToPx(context, 170));
        }
        return padding;
    }

    public static RpcPoi findPoiByLatLng(List<RpcPoi> addressInfoList, LatLng latLng) {
        if (latLng == null || addressInfoList == null || addressInfoList.isEmpty()) {
            return null;
        }

        // Returns the first entry that LocationUtils.isSameLatLng accepts; each entry and its
        // base_info are dereferenced without a null check.
        for (RpcPoi info : addressInfoList) {
            LatLng current = new LatLng(info.base_info.lat, info.base_info.lng);
            if (LocationUtils.isSameLatLng(current, latLng)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Only "#" plus exactly 6 or 8 hex digits in either case passes: "#FF8800" and "#80ff8800"
     * pass, "#F80" and "FF8800" fail.
     */
    public static boolean isValidHexColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        // 匹配 6 位或 8 位十六进制颜色
        return color.matches("^#([0-9a-fA-F]{6})$") || color.matches("^#([0-9a-fA-F]{8})$");
    }

    /**
     * Returns null when the context is null or the location manager reports no last known
     * location.
     */
    public static LatLng getCurrentLocation(Context context) {
        LatLng currentLatLng = null;
        if (context != null) {
            DIDILocation currentLocation = DIDILocationManager.getInstance(context).getLastKnownLocation();
            if (currentLocation != null) {
                currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
        }
        return currentLatLng;
    }

    /**
     * Never returns null itself: with no map or camera position the wrapper holds a null LatLng,
     * and it is always tagged "gcj02".
     */
    public static LatLngWithCoordType getMapCenterCoordinate(Map map) {
        LatLng mapLatLng = null;
        if (map != null && map.getCameraPosition() != null) {
            mapLatLng = map.getCameraPosition().target;
        }
        return new LatLngWithCoordType(mapLatLng, "gcj02");
    }

    public static String poiListToString(final List<RpcPoi> poiList) {
        final StringBuilder sb = new StringBuilder();
        // Null entries are skipped and every other entry is followed by a newline; a null or empty
        // list yields "".
        if (!CollectionUtil.isEmpty(poiList)) {
            for (final RpcPoi rpcPoi : poiList) {
                if (rpcPoi != null) {
                    sb.append(rpcPoi.toString()).append("\n");
                }
            }
        }
        return sb.toString();
    }
}
