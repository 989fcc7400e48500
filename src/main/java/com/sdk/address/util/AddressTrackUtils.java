/*
 * Builds analytics payloads for the address picker and sends each one through OmegaSDK.trackEvent.
 * Most methods take a PoiSelectParam and return early when it is null. Otherwise they seed a
 * HashMap with entrance_page_id and caller_id, add fields for the event, then choose the event
 * name and page_id from param.addressType. trackQueryCitySelected also reads the shared code in
 * SelectionCodes, so it reports only after that code has been set to CODE_QUERY_CITY_SELECTED.
 * trackLocalCache is the one method that takes no param.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.CollectionUtils;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址选择埋点。addressType：1 上车点，2 目的地，3 家，4 公司
 */
public class AddressTrackUtils {
    private static final String trackTag = "PoiSelectorAddressTrack";

    /**
     * 点击切换城市
     */
    public static void trackSwitchCity(PoiSelectParam param, RpcCity city) {
        // A null param sends nothing, because every field and the choice of event depend on it.
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // A null city still sends the event, only without city_id and city_name.
        if (city != null) {
            map.put("city_id", city.cityId);
            map.put("city_name", city.name);
        }

        // addressType 1 reports as the pickup page and 2 as the destination page; any other value
        // builds the map but sends no event.
        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_toswtcity_ck", map);
        }
    }

    /**
     * 点击城市列表中的城市
     */
    public static void trackListCitySelected(PoiSelectParam param, String displayName, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        map.put("display_name", displayName);
        // A null or empty query is stored as "", so the key is always present with a non-null
        // value.
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_tolistcity_ck", map);
        }
    }

    /**
     * 点击查询结果中的城市，仅在当前选择码为 CODE_QUERY_CITY_SELECTED 时上报
     */
    public static void trackQueryCitySelected(PoiSelectParam param, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        // Gated on the global selection code: if it is 106 (CODE_CITY_SELECTED) or still -1,
        // nothing is sent, even for addressType 1 or 2.
        if (SelectionCodes.getCurrentSelectionCode() == SelectionCodes.CODE_QUERY_CITY_SELECTED) {
            if (param.addressType == 1) {
                map.put("page_id", "indvpickup");
                OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", map);
            } else if (param.addressType == 2) {
                map.put("page_id", "indvdestination");
                OmegaSDK.trackEvent("didisix_destconfirm_toqrycity_ck", map);
            }
        }
    }

    /**
     * 点击推荐列表的地址
     */
    public static void trackRecommendPoiClick(PoiSelectParam param, int rank, long chooseTime, RpcPoi recommendPoi) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // POI details are added only when isBaseInfoValid passes; otherwise only rank, choose_time
        // and srctag describe the click.
        if (recommendPoi != null && recommendPoi.isBaseInfoValid()) {
            map.put("display_name", recommendPoi.base_info.displayname);
            map.put("display_address", recommendPoi.base_info.address);
            map.put("poi_id", recommendPoi.base_info.poi_id);
            map.put("poi_lat", recommendPoi.base_info.lat);
            map.put("poi_lng", recommendPoi.base_info.lng);
            map.put("searchid", recommendPoi.searchId);
        }
        map.put("rank", rank);
        map.put("choose_time", chooseTime);
        // The fixed srctag "ud_recent" separates recommendation clicks from the "autocomplete" tag
        // used by trackSuggestionClick.
        map.put("srctag", "ud_recent");

        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", map);
        } else if (param.addressType == 2) {
            // tag_name and is_dropoff_confirm go only into destination events, and tag_name uses
            // just the first tag's name.
            if (recommendPoi != null && recommendPoi.isBaseInfoValid()) {
                if (!CollectionUtils.Lists.isEmpty(recommendPoi.base_info.poi_tag)) {
                    map.put("tag_name", recommendPoi.base_info.poi_tag.get(0).name);
                }
                if (recommendPoi.extend_info != null) {
                    map.put("is_dropoff_confirm", recommendPoi.extend_info.enableEnterConfirmDropOffPage);
                }
            }
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_torecomlst_ck", map);
        }
    }

    /**
     * 点击输入框
     */
    public static void trackQueryInput(PoiSelectParam param, String query, String searchId) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        // Unlike the other methods, query is stored as given, so it can be null; HashMap accepts
        // null values.
        map.put("searchid", searchId);
        map.put("caller_id", param.callerId);
        map.put("query", query);

        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_toqryinput_ck", map);
        }
    }

    /**
     * 点击sug列表的地址
     */
    public static void trackSuggestionClick(PoiSelectParam param, int rank, int rankSub, long chooseTime, String query,
                                            RpcPoi suggestionPoi) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        if (suggestionPoi != null && suggestionPoi.isBaseInfoValid()) {
            map.put("display_name", suggestionPoi.base_info.displayname);
            map.put("display_address", suggestionPoi.base_info.address);
            map.put("poi_id", suggestionPoi.base_info.poi_id);
            map.put("poi_lat", suggestionPoi.base_info.lat);
            map.put("poi_lng", suggestionPoi.base_info.lng);
            map.put("searchid", suggestionPoi.searchId);
        }
        map.put("query", TextUtils.isEmpty(query) ? "" : query);
        map.put("rank", rank);
        map.put("rank_sub", rankSub);
        map.put("srctag", "autocomplete");
        map.put("choose_time", chooseTime);
        // Unlike trackRecommendPoiClick, the tag and drop-off fields are added before the address
        // type is checked, so pickup events carry them too.
        if (suggestionPoi != null && suggestionPoi.isBaseInfoValid()) {
            if (!CollectionUtils.Lists.isEmpty(suggestionPoi.base_info.poi_tag)) {
                map.put("tag_name", suggestionPoi.base_info.poi_tag.get(0).name);
            }
            if (suggestionPoi.extend_info != null) {
                map.put("is_dropoff_confirm", suggestionPoi.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_tosuglst_ck", map);
        }
    }

    /**
     * 点击家地址
     */
    public static void trackHomeAddressClick(PoiSelectParam param, RpcCommonPoi rpcCommonPoi) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // display_name is always the literal "home", not the POI's own name.
        map.put("display_name", "home");
        if (rpcCommonPoi != null) {
            map.put("display_address", rpcCommonPoi.address);
            map.put("poi_id", rpcCommonPoi.poi_id);
            map.put("poi_lng", rpcCommonPoi.longitude);
            map.put("poi_lat", rpcCommonPoi.latitude);
        }
        // Any addressType other than 1, including 3 and 4, is labelled indvdestination.
        map.put("page_id", param.addressType == 1 ? "indvpickup" : "indvdestination");
        // Sent for every addressType under a single event name, unlike methods that branch on the
        // type; page_id is the only difference between pickup and destination.
        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", map);
    }

    /**
     * 点击公司地址
     */
    public static void trackCompanyAddressClick(PoiSelectParam param, RpcCommonPoi rpcCommonPoi) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // Mirrors trackHomeAddressClick, with the literal "company" and its own event name.
        map.put("display_name", "company");
        if (rpcCommonPoi != null) {
            map.put("display_address", rpcCommonPoi.address);
            map.put("poi_id", rpcCommonPoi.poi_id);
            map.put("poi_lng", rpcCommonPoi.longitude);
            map.put("poi_lat", rpcCommonPoi.latitude);
        }
        map.put("page_id", param.addressType == 1 ? "indvpickup" : "indvdestination");
        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", map);
    }

    /**
     * 点击清空文本框
     */
    public static void trackClear(PoiSelectParam param, String query) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            // query is recorded only for the pickup clear event; the destination event omits it.
            map.put("query", TextUtils.isEmpty(query) ? "" : query);
            OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_toclear_ck", map);
        }
    }

    /**
     * 点击取消
     */
    public static void trackCancel(PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("didisix_destconfirm_toback_ck", map);
        } else if (param.addressType == 3) {
            map.put("page_id", "home");
            OmegaSDK.trackEvent("map_homecompany_setting_cancel_ck", map);
        } else if (param.addressType == 4) {
            map.put("page_id", "company");
            OmegaSDK.trackEvent("map_homecompany_setting_cancel_ck", map);
        }
    }

    /**
     * 上报页面 sw 事件
     */
    public static void trackSwitch(PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // No page_id is added to the sw events; only the entrance and caller fields go out.
        if (param.addressType == 1) {
            OmegaSDK.trackEvent("didisix_indvpickup_sw", map);
        } else if (param.addressType == 2) {
            OmegaSDK.trackEvent("didisix_destconfirm_sw", map);
        }
    }

    /**
     * 退出页面，上报起终点坐标
     */
    public static void trackQuit(PoiSelectParam param, RpcPoi fromPoi, RpcPoi toPoi) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("entrance_page_id", param.entrancePageId);
        map.put("caller_id", param.callerId);
        // Start and end coordinates are checked separately, so either pair can be missing while
        // the other is present.
        if (fromPoi != null && fromPoi.isBaseInfoValid()) {
            map.put("from_lat", fromPoi.base_info.lat);
            map.put("from_lng", fromPoi.base_info.lng);
        }
        if (toPoi != null && toPoi.isBaseInfoValid()) {
            map.put("to_lat", toPoi.base_info.lat);
            map.put("to_lng", toPoi.base_info.lng);
        }
        if (param.addressType == 1) {
            OmegaSDK.trackEvent("didisix_indvpickup_quit", map);
        } else if (param.addressType == 2) {
            // Only the destination quit event includes param.query.
            map.put("query", param.query);
            OmegaSDK.trackEvent("didisix_destconfirm_quit", map);
        }
    }

    /**
     * 使用本地缓存兜底数据的结果
     *
     * @param cacheCityId
     * @param query
     * @param useRec      true 为推荐数据，false 为sug数据
     * @param success
     * @param errorCode
     */
    public static void trackLocalCache(int cacheCityId, String query, boolean useRec, boolean success, int errorCode) {
        // No null check is needed here because every input is a primitive or the query string.
        Map<String, Object> map = new HashMap<>();
        map.put("cache_city_id", cacheCityId);
        map.put("error_code", errorCode);
        // useRec and success pick one of four event names; for example useRec false and success
        // false sends tech_map_sug_use_local_cache_failed, with query included because only the
        // sug branch adds it.
        if (useRec) {
            if (success) {
                OmegaSDK.trackEvent("tech_map_rec_use_local_cache", map);
            } else {
                OmegaSDK.trackEvent("tech_map_rec_use_local_cache_failed", map);
            }
        } else {
            map.put("query", query);
            if (success) {
                OmegaSDK.trackEvent("tech_map_sug_use_local_cache", map);
            } else {
                OmegaSDK.trackEvent("tech_map_sug_use_local_cache_failed", map);
            }
        }
    }

    /**
     * 点击返回键
     */
    public static void trackBack(PoiSelectParam param) {
        if (param == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("caller_id", param.callerId);
        map.put("entrance_page_id", param.entrancePageId);
        if (param.addressType == 1) {
            map.put("page_id", "indvpickup");
            OmegaSDK.trackEvent("map_indvpickup_back_ck", map);
        } else if (param.addressType == 2) {
            map.put("page_id", "indvdestination");
            OmegaSDK.trackEvent("map_destconfirm_back_ck", map);
        } else if (param.addressType == 3) {
            map.put("page_id", "home");
            OmegaSDK.trackEvent("map_homecompany_setting_back_ck", map);
        } else if (param.addressType == 4) {
            map.put("page_id", "company");
            OmegaSDK.trackEvent("map_homecompany_setting_back_ck", map);
        }
    }
}
