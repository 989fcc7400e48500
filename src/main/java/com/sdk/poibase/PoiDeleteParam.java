/*
 * Holds the place a passenger wants removed and turns it into request parameters. buildParams
 * starts from getCommonParams and adds the identity and place fields under their wire names.
 * cityId is kept on the object and printed by toString, but it is not sent.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {

    public String passengerId; // 乘客id
    public int cityId; // 城市id
    /**
     * 地点显示名
     */
    public String displayName;
    /**
     * 地点地址
     */
    public String address;
    /**
     * 纬度
     */
    public double lat;
    /**
     * 经度
     */
    public double lng;
    /**
     * 场所类型
     */
    public int placeType;
    /**
     * 渠道编号
     */
    public String srcTag;
    /**
     * poi地点id
     */
    public String poiId;

    public PoiDeleteParam(){}

    public Map<String, Object> buildParams(Context context) {
        final Map<String, Object> params = getCommonParams(context);
        params.put("api_version", "1.0.1");
        params.put("passenger_id", passengerId);
        // user_id prefers the inherited userId and falls back to passengerId. For example, an
        // empty userId with passengerId "p1" gives user_id "p1"; if both are empty, no user_id is
        // put here.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)){
            params.put("user_id", passengerId);
        }
        // Field names differ from the keys: displayName goes to displayname, poiId to poiid and
        // srcTag to srctag; lat and lng are autoboxed doubles and are 0.0 when never set.
        params.put("displayname", displayName);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PoiDeleteParam{");
        stringBuilder.append("passengerId='").append(passengerId).append('\'');
        // cityId is an int but is printed inside quotes, the same way as the string fields.
        stringBuilder.append(", cityId='").append(cityId).append('\'');
        stringBuilder.append(", displayName='").append(displayName).append('\'');
        stringBuilder.append(", address='").append(address).append('\'');
        stringBuilder.append(", lat=").append(lat);
        stringBuilder.append(", lng=").append(lng);
        stringBuilder.append(", placeType=").append(placeType);
        stringBuilder.append(", srcTag=").append(srcTag);
        stringBuilder.append(", poiId='").append(poiId).append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
