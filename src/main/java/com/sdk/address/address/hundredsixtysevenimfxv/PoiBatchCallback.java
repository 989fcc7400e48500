/*
 * Handles the reply to a request that turns batch mode for search records on or off, for a
 * PoiBatchPresenter. Each callback first dismisses the host's progress dialog. A null body, a
 * nonzero errno or an IOException shows the failure toast for the requested direction and sets the
 * switch back. A success shows a toast only when opening, then reloads the host with the same
 * PoiSelectParam.
 */
package com.sdk.address.address.hundredsixtysevenimfxv;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.ResultCallback;

import java.io.IOException;

class PoiBatchCallback implements ResultCallback<HttpResultBase> {
    final PoiBatchPresenter host;
    /**
     * The switch state that was requested; failure paths write its negation back to switchView.
     */
    final boolean open;
    final PoiSelectParam param;
    final SearchRecordSwitchView switchView;

    PoiBatchCallback(PoiBatchPresenter host, boolean open, PoiSelectParam param, SearchRecordSwitchView switchView) {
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
            // Undoes the change on screen: for example, a failed close (open=false) sets the
            // switch back on.
            this.switchView.setSwitchBtn(!this.open);
            return;
        }
        if (this.open) {
            ToastHelper.show(this.host.context, R.string.search_record_batch_success);
        }
        // Reloads after both a successful open and a successful close, so the list reflects the
        // new batch setting.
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
