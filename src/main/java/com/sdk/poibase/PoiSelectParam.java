/*
 * Configuration object for the start and end point selection pages. Callers fill in the public
 * flags, the selected start and end pairs, the waypoints and the callbacks, and the page reads
 * them back. The string constants name entry sources and selection states, but nothing here checks
 * that a field holds one of them. buildParams adds the caller's token, user id and search marker
 * to the common parameters, while clone and copyParam produce copies through the superclass clone.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.didi.map.element.card.station.model.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 起终点选址
 * 参数配置类
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    /**
     * 调用来源：
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CallSource {
    }
    /**
     * 进入页面分类
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeType {
    }

    /**
     * Several mode values repeat: MODE_TYPE_1, MODE_TYPE_5, MODE_TYPE_7, MODE_TYPE_16 and
     * MODE_TYPE_19 are all 2, so a stored int cannot tell those modes apart.
     */
    public static final int MODE_TYPE_1 = 2;
    public static final int MODE_TYPE_2 = 0;
    public static final int MODE_TYPE_3 = 4;
    public static final int MODE_TYPE_4 = 4;
    public static final int MODE_TYPE_5 = 2;
    public static final int MODE_TYPE_6 = 3;
    public static final int MODE_TYPE_7 = 2;
    public static final int MODE_TYPE_8 = 1;
    public static final int MODE_TYPE_9 = 3;
    public static final int MODE_TYPE_10 = 1;
    public static final int MODE_TYPE_11 = 1;
    public static final int MODE_TYPE_12 = 1;
    public static final int MODE_TYPE_13 = 3;
    public static final int MODE_TYPE_14 = 5;
    public static final int MODE_TYPE_15 = 1;
    public static final int MODE_TYPE_16 = 2;
    public static final int MODE_TYPE_17 = 4;
    public static final int MODE_TYPE_18 = 1;
    public static final int MODE_TYPE_19 = 2;
    /**
     * The default of placeType below.
     */
    public static final int DEFAULT_PLACE_TYPE = 8;

    /**
     * These are plain string constants; the CallSource and ModeType annotations above have no
     * members and SOURCE retention, so they leave nothing at runtime and restrict no values.
     */
    public static final String BOOK = "book";
    public static final String HOMEPAGE = "homepage";
    public static final String HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String CONFIRM_PAGE = "confirmpage";
    public static final String TRIP_ASSISTANT = "trip_assistant";
    public static final String SFC_HOMEPAGE = "sfchomepage";
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String INDV_PICKUP = "indvpickup";
    public static final String INDV_DESTINATION = "indvdestination";
    public static final String AIRPORT_DESTINATION = "airport_destination";
    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String DROP_AIRPORT = "drop_ariport";
    public static final String PICK_AIRPORT = "pick_airport";
    public static final String INTERCITY_CARPOOL= "intercity_carpool";
    public static final String ADDRESS= "address";
    public static final String PINCHECHE= "pincheche";
    public static final String YUEGANG= "yuegang";
    /**
     * 当前选址状态：
     */
    public @interface SelectStatus {
    }

    /**
     * SelectStatus likewise has no members, so these selection-state strings are ordinary
     * constants that nothing enforces.
     */
    public static final String PICKUP_CONFIRM = "pickupconfirm"; // 发单上车点确认
    public static final String BABY_CAR = "baby_car"; // 携童出行
    public static final String DISABLE_CAR = "disable_car"; // 无障碍
    public static final String BUSINESS_CAR = "business_car";
    public static final String CALL_CAR = "call_car";

    // 出发地、目的地的选择器：
    public static final String HOME = "home"; // 家
    public static final String COMPANY = "company"; // 公司
    public static final String CHANGE = "change"; // 交换地址
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";
    public static final String DROPOFF_CONFIRM= "dropoff_confirm";
    public static final String SELECT_DROPOFF_MAP= "select_dropoff_map";
    public static final String PICKUP_CONFIRM_LIST= "pickupconfirm_list";
    public static final String WAYPOINT= "waypoint";

    private static final long serialVersionUID = 1743290509223551494L;
    public int headerShowType;
    public int city_id;
    public String city_name;
    /**
     * addressType starts at 1, not 0.
     */
    public int addressType = 1;
    public boolean isConfirmed = false;
    public String assist;
    public String primaryId;

    //数据源
    public String query;

    public int requestPageNum;

    //进入页面渠道方：
    public String order_type = "0";
    public String businessType = "";
    public String wifiInfor;
    public int isHomeAndCompanySet = 0; //家和公司的设置情况
    public String currentTraceId = "";
    public String textSearchSessionID = "";
    //搜索框：
    public String searchHint;

    public String flightNo;
    public String departure_time;

    public String requestScene;
    public String confirmEntrancePage;

    public String is_no_cache;
    public String is_test;

    /**
     * 是否显示选择城市
     */
    public boolean showSelectCity = true;

    /**
     * 是否可以选择城市
     */
    public boolean canSelectCity = true;

    public int selectTime;
    //是否为搜索城市模式
    public boolean isSearchCityMode = false;
    //是否展示常用地址
    public boolean showCommonAddress = true;

    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;

    public boolean isDispalyDestinationMapEntranceV6 = false;
    public PoiSelectPointPair startPoiAddressPair; // 起点的poi
    public PoiSelectPointPair endPoiAddressPair; // 终点的poi

    public StationInfo stationInfo;
    public boolean isShowStationInfo;
    public FenceInfo recFenceInfo;
    public ArrayList<RpcPoi> recommends;
    public String mansearch;


    /**
     * placeType starts at DEFAULT_PLACE_TYPE, which is 8, so an unset place type is never 0.
     */
    public int placeType = DEFAULT_PLACE_TYPE;
    public int isNeedCommon = 0;
    public float fontScale = 0;
    //是否支持跨城
    public boolean isCrossCity = false;
    //是否支持搜索展示全部城市列表
    public boolean showAllCity = false;
    //是否隐藏家和公司
    public boolean hideHomeCompany = false;

    public int entranceDepartureConfirmPageType;

    public String entrancePageId;

    public boolean isShowCommonAddress = false;
    /**
     * 是否显示定位
     */
    public boolean isShowLocation = false;

    public boolean isDisplayTrafficReport = true; //是否展示路况简报,默认展示

    public boolean isShowCityIndexControlView = true; //是否展示城市索引条控件

    public boolean isNeedEnableClickCityTopTab = false; //是否需要允许点击展示所有城市

    public boolean isShowTipsInDepartureConfirmPage = false; //是否要在输入栏下方展示提示信息

    public boolean showAddressSwitch = true; //是否展示地址切换

    public boolean isUseStationCardInConfirmPage=true;//确认页使用站点信息来展示

    public boolean isUseStyleWithV5ForConfirmPage =false;//确认页使用V5样式


    /**
     * The list is private and its element type is left to the caller; setCities stores the given
     * reference and getCities returns that same list, so a change made through either side is seen
     * by both.
     */
    private ArrayList<C> cities;

    /**
     * This list starts empty, so callers can add waypoints without a null check unless they assign
     * null themselves.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<WayPointDataPair>();
    public boolean isShowWayPointNewGuidebubble = false; //是否展示经停点新手引导气泡

    public boolean isShowWayPointCompleteButton = false; //是否展示顶部完成按钮

    /**
     * 判断当前状态是否支持新版强制改版：
     */
    public boolean isSupportRespectOldMode = false;

    /**
     * Only a positive value is sent; 0 or a negative value leaves is_search out of the request.
     */
    public int isSearch = 0;//表示是否请求过搜索，大于0 表示被请求过搜索。


    public ManagerCallback managerCallback;


    public GetUserInfoCallback getUserInfoCallback;

    public CommonAddressControlType commonAddressControlType;

    public CommonAddressCallback commonAddressCallback;

    public SearchTextCallback searchTextCallback;

    /**
     * clone delegates to copyParam, so a failed copy returns null instead of throwing, despite the
     * throws clause.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copyParam();
    }

    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Returns true only when the pair exists and its POI is non-null and reports valid;
     * isEndPoiSet applies the same test to the end pair.
     */
    public boolean isStartPoiSet() {
        return startPoiAddressPair != null && startPoiAddressPair.hasValidPoi();
    }

    public boolean isEndPoiSet() {
        return endPoiAddressPair != null && endPoiAddressPair.hasValidPoi();
    }

    /**
     * 复制当前的实例
     * <p>
     * 返回的新实例中的cities和recommends做了引用复制
     *
     * @return 复制后的新实例，没有成功则返回 null
     */
    @SuppressWarnings("unchecked")
    public PoiSelectParam copyParam() {
        PoiSelectParam copy = null;
        try {
            // On CloneNotSupportedException the stack trace is printed and null is returned, so
            // callers must check the result.
            copy = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    public Map<String, Object> buildParams(Context context) {
        final Map<String, Object> params = getCommonParams(context);

        // Each getter is called twice, once for the emptiness check and once for put. A null or
        // empty token or user id adds no key, while a present one replaces any same key from
        // getCommonParams.
        if (getUserInfoCallback != null) {
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }

            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }

        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }

        return params;
    }

    /**
     * Unlike buildParams, this returns the callback's value without an emptiness check; only a
     * missing callback maps to "".
     */
    public String getUserId() {
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * @return 新建的空 HashMap 对象
     */
    public HashMap<String, Object> createEmptyMap() {
        // Each call returns a fresh map, so callers can fill it without affecting anyone else.
        return new HashMap<String, Object>();
    }

}
