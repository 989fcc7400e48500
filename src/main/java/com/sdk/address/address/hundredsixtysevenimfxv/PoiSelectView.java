/*
 * View-side contract for POI selection keyed by PoiSelectParam, covering reload, fetch, select,
 * confirm, updates, batch toggling and messages shown by resource id.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectView {

    void reload(PoiSelectParam param);

    void reload(PoiSelectParam param, RpcPoi poi);

    void fetch(PoiSelectParam param);

    void selectPoi(PoiSelectParam param, RpcPoi poi);

    void confirmPoi(PoiSelectParam param, RpcPoi poi);

    void updateAddress(PoiSelectParam param, String poiId, boolean isHome);

    void updatePoi(PoiSelectParam param, RpcPoi poi);

    /**
     * This overload passes the switch widget, which lets a result handler reset it.
     */
    void toggleBatch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView);

    /**
     * This overload takes no switch view, so nothing is passed on for resetting a switch widget.
     */
    void toggleBatch(PoiSelectParam param, boolean isOpen);

    void showMessage(int resId);
}
