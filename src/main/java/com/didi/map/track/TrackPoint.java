/*
 * Mutable record for one track point: position, speed, distance, elevation and altitude, text
 * fields, timing, heading and road data, plus pivot, scale, tilt and order values. copyFrom
 * overwrites this point's fields from another point, and setLatLng sets only latitude and
 * longitude.
 */
package com.didi.map.track;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class TrackPoint {
    /**
     * index, radius, heading, roadClass, zoneId, pivotLat, pivotLng, scale, tilt and order all
     * start at -1 until set.
     */
    public int index = -1; // 第几个节点
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DONE = 2;
    public double latitude = 0; // 纬度
    public double longitude = 0; // 经度
    public double speed = 0; // 速度
    public double distance = 0; // 距离
    @Deprecated
    public double accuracy = 0; // 精度
    public double elevation = 0; // 高度
    public double altitude = 0; //海拔
    public int lane = 0;

    public String name = null;
    public String sourceId = null; // 数据来源id
    public String remark = null; // 备注
    public long time = 0; // 时间戳
    /**
     * Set from HWSystem.currentTime() when each instance is constructed; copyFrom then replaces it
     * with the source's value.
     */
    public long createTime = HWSystem.currentTime(); // 创建时间
    public float radius = -1;
    public float heading = -1;
    public int roadClass = -1;
    public int flag = 0;
    public int zoneId = -1;

    public double pivotLat = -1;
    public double pivotLng = -1;
    public float scale = -1;
    public float tilt = -1;
    public int order = -1;

    /**
     * Copies field by field from other, including createTime; a null other throws
     * NullPointerException on its first field read.
     */
    public void copyFrom(TrackPoint other) {
        this.index = other.index;
        this.latitude = other.latitude;
        this.longitude = other.longitude;
        this.speed = other.speed;
        this.distance = other.distance;
        this.elevation = other.elevation;
        this.lane = other.lane;

        this.sourceId = other.sourceId;
        this.name = other.name;
        this.remark = other.remark;
        this.altitude = other.altitude;
        this.time = other.time;
        this.roadClass = other.roadClass;
        this.heading = other.heading;
        radius = other.radius;
        zoneId = other.zoneId;
        createTime = other.createTime;

        pivotLat = other.pivotLat;
        pivotLng = other.pivotLng;
        scale = other.scale;
        tilt = other.tilt;
        order = other.order;
    }

    /**
     * Only latitude and longitude change, while time and other fields keep their values; a null
     * latLng throws NullPointerException.
     */
    public void setLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }
}
