package com.sdk.poibase;

import android.content.Context;

/**
 * 位置包裹类
 *
 *
 */
public interface PoiLocationCallback {

    /**
     * 在获取到新位置后调用
     *
     * @param context
     * @param lng       经度
     * @param lat       纬度
     * @param cityId    城市id
     */
    void onLocation(Context context, double lng, double lat, String cityId);

    /**
     * 回调是否跳过
     *
     * @return
     */
    default boolean shouldSkip() {
        // By default no callback is skipped; implementations override this to opt out.
        return false;
    }
}
