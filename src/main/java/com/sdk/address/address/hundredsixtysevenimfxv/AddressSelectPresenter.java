/*
 * Presenter contract for choosing an address keyed by AddressParam: fetching, selecting,
 * confirming, updating addresses and POIs, showing messages by resource id, reloading and toggling
 * batch mode.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;
import com.sdk.poibase.model.RpcPoi;

public interface AddressSelectPresenter {

    void fetch(AddressParam param);

    void selectPoi(AddressParam param, RpcPoi poi);

    void confirmPoi(AddressParam param, RpcPoi poi);

    /**
     * This overload hands the HttpResultBase outcome to the caller's callback.
     */
    void confirmPoi(AddressParam param, RpcPoi poi, ResultCallback<HttpResultBase> callback);

    void updateAddress(AddressParam param, String poiId, boolean isOpen);

    void updatePoi(AddressParam param, RpcPoi poi);

    void showMessage(int resId);

    void reload(AddressParam param);

    void reload(AddressParam param, RpcPoi poi);

    void toggleBatch(AddressParam param, boolean open);
}
