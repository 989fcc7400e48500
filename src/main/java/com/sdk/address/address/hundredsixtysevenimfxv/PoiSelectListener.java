/*
 * Callbacks keyed by PoiSelectParam for reloading, fetching, selecting, confirming and updating
 * POIs and addresses, and toggling batch mode.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectListener {

    void reload(PoiSelectParam param);

    void reload(PoiSelectParam param, RpcPoi poi);

    void selectPoi(PoiSelectParam param, RpcPoi poi);

    void fetch(PoiSelectParam param);

    void confirmPoi(PoiSelectParam param, RpcPoi poi);

    void updateAddress(PoiSelectParam param, String token, boolean isAdd);

    /**
     * Carries the switch view so a handler such as PoiBatchCallback can restore it on failure.
     */
    void toggleBatch(PoiSelectParam param, boolean open, SearchRecordSwitchView switchView);

}
