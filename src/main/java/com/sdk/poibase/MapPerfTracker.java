/*
 * Collects one-time startup and map-loading metrics in one shared instance and reports them as a
 * single Omega event. Callers get the instance from getInstance and record values with the mark
 * and set methods. Each of these writes its keys into the shared metrics map only while its guard
 * key is still absent, so the first recorded value wins. setAnnotationUpdate ends by calling
 * reportElementShow, which fills unset timing keys with -1 and tracks "map_element_show_time" only
 * if nothing was reported since the last reset. reset clears the map and the reported flag so a
 * new round can begin.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * The key constants below are both metrics-map keys and event attribute names. Keys with no
 * dedicated setter, such as the main activity, splash, bubble and map view adjust keys, can only
 * be recorded by passing them to markTime.
 */
public class MapPerfTracker {
    // 以下是事件属性
    // Map相关
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    // 应用生命周期相关
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String APP_LAUNCH_TIME = "app_launch_time";

    // 定位相关
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";

    // 定位错误相关
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";

    // 产品ID相关
    public static final String PRODUCTID = "productid";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";

    // 气泡相关
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";

    // 定位POI请求相关
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";

    // MapView调整相关
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    // Pin相关
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";

    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";

    // 最多记录3次Pin结果
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";

    // 业务层
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";

    // 常量值
    public static final String COLD = "cold"; // 冷启动
    public static final String HOT = "hot";  // 热启动

    /**
     * Created lazily by getInstance. Because getInstance is static synchronized, it locks on the
     * class, so two threads cannot each create their own instance.
     */
    private static MapPerfTracker instance;

    /**
     * 是否上报元素显示时长
     */
    private boolean elementReported = false;

    public static synchronized MapPerfTracker getInstance() {
        // Only the first call creates the object; later calls return it, so every caller in the
        // process shares one metrics map.
        if (instance == null) {
            instance = new MapPerfTracker();
        }
        return instance;
    }

    /**
     * 打印并记录首次时间
     *
     * @param key
     */
    public synchronized void markTime(String key) {
        // The time is read and logged before the check, so the log shows every call, including
        // repeats that are not stored.
        long currentTime = System.currentTimeMillis();
        PoiLog.printf("Track", "%s=%s", key, currentTime);
        // containsKey counts a -1 placeholder left by reportElementShow as recorded, so markTime
        // never replaces it.
        if (!metrics.containsKey(key)) {
            metrics.put(key, currentTime);
        }
    }

    /**
     * 检查
     */
    public synchronized void checkMetrics() {
        if (metrics == null) {
            return;
        }
    }

    /**
     * Holds mixed boxed values: Long times or durations, Double coordinates, Integer codes, the
     * String launch type and Integer -1 placeholders. It is declared after other members, but the
     * initializer still runs before the constructor body, and nothing here sets it to null.
     */
    private Map<String, Object> metrics = new HashMap<>();

    /**
     * Private, so the only instance is the one handed out by getInstance.
     */
    private MapPerfTracker() {
    }

    /**
     * 记录启动类型和时间
     *
     * @param type
     */
    public synchronized void markAppLaunch(String type) {
        // The first launch mark wins. For example, markAppLaunch(COLD) and then markAppLaunch(HOT)
        // keeps "cold" and the first time until reset.
        if (metrics.get(APP_LAUNCH_TYPE) == null) {
            metrics.put(APP_LAUNCH_TYPE, type);
            metrics.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void markMapCreate() {
        // If reportElementShow has already run, this key holds -1 and the guard stays shut, so the
        // real time is lost for the round. markMapInitialize and markMapShow behave the same way.
        if (metrics.get(MAP_CREATE_TIME) == null) {
            metrics.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialize() {
        if (metrics.get(MAP_INITIALIZE_TIME) == null) {
            metrics.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (metrics.get(MAP_SHOW_TIME) == null) {
            metrics.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Stored as a boxed Integer; only the first vendor set is kept.
     */
    public synchronized void setMapVendor(int mapVendor) {
        if (metrics.get(MAP_VENDOR) == null) {
            metrics.put(MAP_VENDOR, mapVendor);
        }
    }

    /**
     * The guard is the longitude key, not the time key. So a -1 that reportElementShow put in
     * LOC_FIRST_SHOW_TIME is still replaced by the real time, provided no position was stored
     * before.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (metrics.get(LOC_FIRST_SHOW_LNG) == null) {
            metrics.put(LOC_FIRST_SHOW_LNG, lng);
            metrics.put(LOC_FIRST_SHOW_LAT, lat);
            metrics.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * duration is stored exactly as passed under PIN_REQUEST_TIME, and no clock is read. Because
     * the guard is the longitude key, the first call overwrites a -1 placeholder in the time key.
     */
    public synchronized void setPinRequest(double lng, double lat, long duration) {
        if (metrics.get(PIN_REQUEST_LNG) == null) {
            metrics.put(PIN_REQUEST_LNG, lng);
            metrics.put(PIN_REQUEST_LAT, lat);
            metrics.put(PIN_REQUEST_TIME, duration);
        }
    }

    /**
     * All four values are written together on the first call, guarded by PIN_RESPONSE_LNG, so any
     * -1 already in PIN_RESPONSE_TIME is replaced.
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long duration) {
        if (metrics.get(PIN_RESPONSE_LNG) == null) {
            metrics.put(PIN_RESPONSE_LNG, lng);
            metrics.put(PIN_RESPONSE_LAT, lat);
            metrics.put(PIN_RESPONSE_STATE, state);
            metrics.put(PIN_RESPONSE_TIME, duration);
        }
    }

    /**
     * Each of the three result slots has its own latitude guard, and the caller chooses the slot.
     * Calling setPinResultFirst twice keeps only the first pair.
     */
    public synchronized void setPinResultFirst(double lng, double lat) {
        if (metrics.get(PIN_RESULT_LAT1) == null) {
            metrics.put(PIN_RESULT_LAT1, lat);
            metrics.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void setPinResultSecond(double lng, double lat) {
        if (metrics.get(PIN_RESULT_LAT2) == null) {
            metrics.put(PIN_RESULT_LAT2, lat);
            metrics.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void setPinResultThird(double lng, double lat) {
        if (metrics.get(PIN_RESULT_LAT3) == null) {
            metrics.put(PIN_RESULT_LAT3, lat);
            metrics.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * The annotation values are stored once, but reportElementShow runs on every call. After the
     * first report it only repeats the -1 fill and sends nothing more until reset.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (metrics.get(ANNOTATION_UPDATE_LNG) == null) {
            metrics.put(ANNOTATION_UPDATE_LNG, lng);
            metrics.put(ANNOTATION_UPDATE_LAT, lat);
            metrics.put(ANNOTATION_UPDATE_TIME, time);
        }
        // Runs after the annotation values are written, so the first report already includes them.
        reportElementShow();
    }

    /**
     * The guard is PRODUCTID, so the first call also replaces a -1 placeholder in
     * ADD_PRODUCTID_TIME with the time of this call.
     */
    public synchronized void setProductId(int productId) {
        if (metrics.get(PRODUCTID) == null) {
            metrics.put(PRODUCTID, productId);
            metrics.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Only the first code is kept, paired with the time of this call. The guard is the code key,
     * so a -1 in LOC_FIRST_ERR_TIME is replaced.
     */
    public synchronized void setLocFirstErrCode(int locationFirstCode) {
        if (metrics.get(LOC_FIRST_ERR_CODE) == null) {
            metrics.put(LOC_FIRST_ERR_CODE, locationFirstCode);
            metrics.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Keeps the first response code with the time of this call. The matching request time has no
     * setter here and would come from markTime.
     */
    public synchronized void setLocationPoiResponseCode(int code) {
        if (metrics.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            metrics.put(LOCATIONPOI_RESPONSE_CODE, code);
            metrics.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 清空埋点
     */
    public synchronized void reset() {
        // Clearing the map and the flag together starts a fresh round: every first-value guard
        // opens again, and the next reportElementShow sends a new event.
        metrics.clear();
        elementReported = false;
    }

    /**
     * 上报地图元素显示时长事件
     */
    public synchronized void reportElementShow() {

        // 先检查并填充所有指定的字段
        if (metrics.get(MAP_CREATE_TIME) == null) {
            // Every listed key still missing at report time gets -1, so these attributes are
            // always present; other keys, such as APP_LAUNCH_TIME, appear only if they were
            // recorded. Example: a report before markMapShow leaves MAP_SHOW_TIME = -1, and a
            // later markMapShow is ignored.
            metrics.put(MAP_CREATE_TIME, -1);
        }
        if (metrics.get(MAP_INITIALIZE_TIME) == null) {
            metrics.put(MAP_INITIALIZE_TIME, -1);
        }

        if (metrics.get(LOC_FIRST_SHOW_TIME) == null) {
            metrics.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (metrics.get(MAP_SHOW_TIME) == null) {
            metrics.put(MAP_SHOW_TIME, -1);
        }

        if (metrics.get(PIN_REQUEST_TIME) == null) {
            metrics.put(PIN_REQUEST_TIME, -1);
        }

        if (metrics.get(PIN_RESPONSE_TIME) == null) {
            metrics.put(PIN_RESPONSE_TIME, -1);
        }

        if (metrics.get(ANNOTATION_UPDATE_TIME) == null) {
            metrics.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (metrics.get(ADD_PRODUCTID_TIME) == null) {
            metrics.put(ADD_PRODUCTID_TIME, -1);
        }

        if (metrics.get(LOC_FIRST_ERR_TIME) == null) {
            metrics.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (metrics.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            metrics.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // 创建并上报事件
        if (!elementReported) {
            // Only the first call in a round sends the event. The -1 fill above still runs on
            // every call, which keeps shutting guards keyed on those time keys.
            Event event = Omega.newEvent("map_element_show_time");
            // The event takes whatever the map holds at this moment, -1 placeholders included.
            event.putAllAttrs(metrics);
            event.putNetType();
            Omega.trackEvent(event);
            // Set only after trackEvent, so reset is the only way to allow another report.
            elementReported = true;
        }
    }

}
