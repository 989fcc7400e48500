package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/** A POI as the POI server sends it: base information plus extra display information. */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /** True when the base information is there and has a position. */
    public boolean isValid() {
        // A coordinate of exactly 0 counts as missing, so a point on the equator or the prime
        // meridian is not valid.
        return isBaseInfoValid() && base_info.lat != 0 && base_info.lng != 0;
    }

    public boolean isBaseInfoValid() {
        // Checks presence only; lat and lng may still be 0.
        return base_info != null;
    }

    /** Extra display information of a POI. */
    public static class RpcPoiExtendInfo implements Serializable {
        public RecTag recTag;
        public boolean enableEnterConfirmDropOffPage;
        public StartBubbleInfo startBubbleInfo;
    }

    /** The recommendation tag drawn next to a POI name. */
    public static class RecTag implements Serializable {
        public String name;
        public String contentColor;
        public String borderColor;
        public String backgroundColor;
        public float borderWidth;
    }
}
