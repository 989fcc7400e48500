/*
 * Presents the common-address screen by forwarding each AddressParam to an AddressRequestModel and
 * pushing results or errors to the AddressView. Loads, updates and switch changes run through
 * RpcCallbacks, while refreshAddresses reads locally held data directly. Update and switch
 * requests show a progress dialog first, and both of their callbacks dismiss it. On a failed load
 * or update, NetErrorUtil picks between a network toast and a generic toast.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.address.model.AddressModel;
import com.sdk.address.address.model.AddressRequestModel;
import com.sdk.address.address.view.AddressView;
import com.sdk.address.util.NetErrorUtil;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.RpcCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;

import java.io.IOException;
import java.util.List;

public class AddressConfirmPresenterImpl implements AddressConfirmPresenter {
    /**
     * Built in the constructor, which passes the context and flag unchanged to
     * AddressRequestModel.
     */
    private AddressModel model = null;
    private AddressView view;

    public AddressConfirmPresenterImpl(Context context, AddressView view, boolean flag) {
        this.model = new AddressRequestModel(context, flag);
        this.view = view;
    }

    @Override
    public void loadAddresses(AddressParam addressParam) {
        // A null param shows the empty view and sends no request.
        if (addressParam == null) {
            this.view.showEmptyView();
        } else {
            this.model.fetchAddresses(addressParam, new RpcCallback<RpcCommon>() {
                @Override
                public void onSuccess(RpcCommon response) {
                    AddressConfirmPresenterImpl.this.view.showContentView();
                    // The switch shows on only when the response exists and its homeCompanySwitch
                    // equals 1. A null response turns the switch off and passes a null list.
                    AddressConfirmPresenterImpl.this.view.setHomeCompanySwitch(response != null && response.homeCompanySwitch == 1);
                    AddressConfirmPresenterImpl.this.view.showCommonAddresses(response == null ? null : response.commonAddresses);
                }

                @Override
                public void onFailure(IOException exception) {
                    // Any failure clears to the empty view before the toast, so no stale list
                    // stays visible.
                    AddressConfirmPresenterImpl.this.view.showEmptyView();
                    if (NetErrorUtil.isNetError(exception)) {
                        AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.poi_one_address_error_message));
                    }
                }
            });
        }
    }

    @Override
    public void refreshAddresses(AddressParam addressParam) {
        // Sends no request and shows no dialog. The param and its user-info callback must be
        // non-null, because they are dereferenced without a check.
        RpcCommon localAddresses = this.model.getLocalAddresses(addressParam.getUserInfoCallback.getUserId());
        AddressView addressView = this.view;
        List list = null;
        // When nothing is stored locally, the view receives a null list.
        if (localAddresses != null) {
            list = localAddresses.commonAddresses;
        }
        addressView.showCommonAddresses(list);
    }

    @Override
    public void updateAddress(AddressParam addressParam, String poiId) {
        // A null param does nothing: no dialog and no request.
        if (addressParam != null) {
            this.view.showProgressDialog(true);
            this.model.updateAddress(addressParam, poiId, new RpcCallback<RpcCommon>() {
                @Override
                public void onSuccess(RpcCommon response) {
                    AddressConfirmPresenterImpl.this.view.dismissProgressDialog();
                    AddressConfirmPresenterImpl.this.view.showContentView();
                    // Replaces the shown list with the response's addresses, or null when the
                    // response is null.
                    AddressConfirmPresenterImpl.this.view.showCommonAddresses(response == null ? null : response.commonAddresses);
                }

                @Override
                public void onFailure(IOException exception) {
                    // Unlike a load failure, this keeps the current view and only shows a toast.
                    AddressConfirmPresenterImpl.this.view.dismissProgressDialog();
                    if (NetErrorUtil.isNetError(exception)) {
                        AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.poi_one_address_error_net));
                    } else {
                        AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.poi_one_address_error_message));
                    }
                }
            });
        }
    }

    @Override
    public void setHomeCompanySwitch(AddressParam addressParam, final boolean isOpen) {
        if (addressParam != null) {
            this.view.showProgressDialog(true);
            this.model.setHomeCompany(addressParam, isOpen, new RpcCallback<HttpResultBase>() {
                @Override
                public void onSuccess(HttpResultBase httpResultBase) {
                    AddressConfirmPresenterImpl.this.view.dismissProgressDialog();
                    // On success the switch is set to the requested state; a null response or a
                    // nonzero errno reverts it to !isOpen with an error toast.
                    if (httpResultBase != null && httpResultBase.errno == 0) {
                        AddressConfirmPresenterImpl.this.view.setHomeCompanySwitch(isOpen);
                        return;
                    }
                    AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.backup_server_home_company_fail));
                    AddressConfirmPresenterImpl.this.view.setHomeCompanySwitch(!isOpen);
                }

                @Override
                public void onFailure(IOException exception) {
                    AddressConfirmPresenterImpl.this.view.dismissProgressDialog();
                    AddressConfirmPresenterImpl.this.view.showToastError(AddressConfirmPresenterImpl.this.view.getString(R.string.backup_server_home_company_fail));
                    // A transport failure also reverts the switch, with the same message whatever
                    // kind of exception occurred.
                    AddressConfirmPresenterImpl.this.view.setHomeCompanySwitch(!isOpen);
                }
            });
        }
    }
}
