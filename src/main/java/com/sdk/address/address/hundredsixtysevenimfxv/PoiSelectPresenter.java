/*
 * Presenter contract for POI selection keyed by PoiSelectParam: fetch, select, confirm, update,
 * show a message by resource id, and reload with or without a POI.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectPresenter {

    void fetch(PoiSelectParam param);

    void selectPoi(PoiSelectParam param, RpcPoi poi);

    void confirmPoi(PoiSelectParam param, RpcPoi poi);

    void updateAddress(PoiSelectParam param, String poiId, boolean isHome);

    void updatePoi(PoiSelectParam param, RpcPoi poi);

    void showMessage(int resId);

    void reload(PoiSelectParam param);

    void reload(PoiSelectParam param, RpcPoi poi);

}
