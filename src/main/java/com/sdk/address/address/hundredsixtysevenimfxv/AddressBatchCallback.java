/*
 * Handles the server reply to a request that turns batch mode for search records on or off, on
 * behalf of an AddressBatchPresenter. Both callbacks first dismiss the host view's progress
 * dialog. A null body, a nonzero errno or an IOException shows an open or close failure toast and
 * moves the switch back. A success shows a toast only when opening, then reloads the host with the
 * same param.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;

import java.io.IOException;

class AddressBatchCallback implements ResultCallback<HttpResultBase> {
    final AddressBatchPresenter host;
    /**
     * The switch state the request asked for; every failure path sets the switch to its negation.
     */
    final boolean open;
    final PoiSelectParam param;
    final SearchRecordSwitchView switchView;

    AddressBatchCallback(AddressBatchPresenter host, boolean open, PoiSelectParam param, SearchRecordSwitchView switchView) {
        this.host = host;
        this.open = open;
        this.param = param;
        this.switchView = switchView;
    }

    @Override
    public void onSuccess(HttpResultBase body) {
        this.host.view.dismissProgressDialog();
        if (body == null || body.errno != 0) {
            if (this.open) {
                ToastHelper.show(this.host.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.show(this.host.context, R.string.search_record_batch_close_fail);
            }
            // Restores the state from before the request: for example, open=true sets the switch
            // back to off.
            this.switchView.setSwitchBtn(!this.open);
            return;
        }
        if (this.open) {
            ToastHelper.show(this.host.context, R.string.search_record_batch_success);
        }
        // A successful close shows no toast but still reloads.
        this.host.reload(this.param);
    }

    @Override
    public void onFailure(IOException e) {
        this.host.view.dismissProgressDialog();
        this.switchView.setSwitchBtn(!this.open);
        if (this.open) {
            ToastHelper.show(this.host.context, R.string.search_record_batch_open_fail);
        } else {
            ToastHelper.show(this.host.context, R.string.search_record_batch_close_fail);
        }
    }
}
