package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

/**
 * description: POI 选中回调
 */
public interface PoiContextListener {

    /**
     *
     * @param context
     * @param poi
     * @param type
     */
    void onPoiSelected(Context context, RpcPoi poi, int type);


}
