/*
 * Carries the passenger's location fix and chosen pickup POI for pickup-related requests.
 * buildParams starts from the map that getCommonParams returns and adds a fixed api_version and
 * the location fields. The POI is sent separately through toSessionMap, which serialises it with
 * poiToJson and may also attach the stored session list. The fields are public and are read at
 * call time, so they must be filled in before either method is called.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupAdditionParam extends CommonParam {

    // 用户地址的经纬度
    public    float  userLocLat;
    public    float  userLocLng;
    public    float  locAccuracy;
    public    String locProvider;
    public    double userLocTimestamp;
    /**
     * buildParams does not send this field; it only reaches a request through toSessionMap, and
     * otherwise appears only in toString.
     */
    public    RpcPoi poiInfo;
    public    String reqType;

    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";

    public PickupAdditionParam(){}

    public Map<String, Object> buildParams(Context context) {
        final Map<String, Object> params = getCommonParams(context);

        // These keys are put after getCommonParams, so they replace any same-named entries already
        // in the common map; the floats and the double timestamp are autoboxed, and a null
        // locProvider or reqType is passed to put unchanged rather than filtered out.
        params.put("api_version", "1.0.1");
        params.put("user_loc_lat", userLocLat);// 用户定位的经纬度
        params.put("user_loc_lng", userLocLng);
        params.put("loc_accuracy", locAccuracy);
        params.put("loc_provider", locProvider);
        params.put("user_loc_timestamp", userLocTimestamp);
        params.put("req_type",reqType);
        return params;
    }

    @Override
    public String toString() {
        return "PickupAdditionParam{"
                + "userLocLat=" + userLocLat
                + ", userLocLng=" + userLocLng
                + ", locAccuracy=" + locAccuracy
                + ", locProvider='" + locProvider + '\''
                + ", userLocTimestamp=" + userLocTimestamp
                + ", poiInfo='" + poiInfo + '\''
                + ", reqType='" + reqType + '\''
                + '}';
    }

    /**
   * @return 含 poi_info 及 user_loc_session_list 的 Map
   */
    public HashMap<String, Object> toSessionMap() {
        final HashMap<String, Object> result = new HashMap<>();
        // poi_info is always present: JSON text for a valid POI, the literal string "NULL" for a
        // null or invalid one, or "" if building the JSON threw.
        result.put("poi_info", poiToJson(poiInfo));
        // The session list is read even when the switch is off; it is added only when
        // pick_up_session_front is on and the list is non-empty, so a null or empty list leaves
        // the key out entirely.
        final String sessionList
            = com.sdk.poibase.session.UserLocSessionHelper.getSessionList();
        if (PoiSwitchUtils.isPickUpSessionFront()
            && !TextUtils.isEmpty(sessionList)) {
            result.put("user_loc_session_list", sessionList);
        }
        return result;
    }

    private String poiToJson(RpcPoi poiInfo) {
        final JSONObject object = new JSONObject();
        try {
            // The null and validity check comes before base_info is read, so a null or invalid POI
            // never reaches the field reads below; receivers must treat "NULL" as a marker, not as
            // JSON.
            if (poiInfo == null || !poiInfo.isValid()) {
                return "NULL";
            }
            final RpcPoiBaseInfo baseInfo = poiInfo.base_info;
            // Keys follow the wire names, mostly snake_case, with displayname and addressAll as
            // exceptions; searchId is sent as req_search_id.
            object.put("poi_id", baseInfo.poi_id);
            object.put("displayname", baseInfo.displayname);
            object.put("address", baseInfo.address);
            object.put("addressAll", baseInfo.addressAll);
            object.put("lat", baseInfo.lat);
            object.put("lng", baseInfo.lng);
            object.put("city_id", baseInfo.city_id);
            object.put("city_name", baseInfo.city_name);
            object.put("srctag", baseInfo.srctag);
            object.put("coordinate_type", baseInfo.coordinate_type);
            object.put("req_search_id", baseInfo.searchId);
            object.put("walk_distance", baseInfo.walkDistance);
            object.put("walk_time", baseInfo.walkTime);
            object.put("confirm_pop_reason", baseInfo.confirmPopReason);
            object.put("confirm_pop", baseInfo.confirmPop);
            object.put("text_type",baseInfo.textType);
            object.put("count_down_time", baseInfo.countDownTime);
            // start_bubble_info is written only when both extend_info and its startBubbleInfo
            // exist; inside it, bubble_top and bubble_bottom are each added only when present, so
            // the receiver may get a bubble object that holds just bubble_icon.
            if (poiInfo.extend_info != null
                && poiInfo.extend_info.startBubbleInfo != null) {
                JSONObject bubbleInfoJson = new JSONObject();
                @SuppressWarnings("ConstantConditions")
                final StartBubbleInfo startBubbleInfo
                    = poiInfo.extend_info.startBubbleInfo;
                bubbleInfoJson.put("bubble_icon", startBubbleInfo.bubbleIcon);
                if (startBubbleInfo.bubbleTop != null) {
                    JSONObject bubbleTopJson = new JSONObject();
                    bubbleTopJson.put("content", startBubbleInfo.bubbleTop.content);
                    bubbleTopJson.put("content_color",
                        startBubbleInfo.bubbleTop.contentColor);
                    bubbleTopJson.put("background_color",
                        startBubbleInfo.bubbleTop.backgroundColor);
                    bubbleInfoJson.put("bubble_top", bubbleTopJson);
                }
                if (startBubbleInfo.bubbleBottom != null) {
                    JSONObject bubbleBottomJson = new JSONObject();
                    bubbleBottomJson.put("content", startBubbleInfo.bubbleBottom.content);
                    bubbleBottomJson.put("content_color",
                        startBubbleInfo.bubbleBottom.contentColor);
                    bubbleBottomJson.put("background_color",
                        startBubbleInfo.bubbleBottom.backgroundColor);
                    bubbleInfoJson.put("bubble_bottom", bubbleBottomJson);
                }
                object.put("start_bubble_info", bubbleInfoJson);
            }
            return object.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
