/*
 * Adapts the RPC layer's callback to a typed PayServiceCallback. A transport success is checked
 * for errno, and its data is parsed into clazz and delivered through onSuccess. Transport errors,
 * a non-zero errno, a failed parse and any thrown exception each end in onFail. A null callback
 * leaves only the logging.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredsixtysevenuvtzv;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements hundredsixtysevenuvtzv.hundredsixtysevenwraauan_2 {

    private final Context context;
    private final Class<T> clazz;
    private final PayServiceCallback<T> callback;

    private static final String TAG = "HttpCallback";

    /**
     * Only appears inside log messages; starts empty.
     */
    private String requestTag = "";

    public HttpCallback(final Context context, final Class<T> clazz, final PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(BaseResponse response) {
        try {
            // errno 0 marks success; a missing data field is treated as an empty JSON object, so
            // clazz is parsed from "{}" instead of failing.
            if (response.errno == 0) {
                String data = "{}";
                if (response.data != null) {
                    data = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + data);
                if (this.callback != null) {
                    final Object parsed = JsonUtil.objectFromJson(data, clazz);
                    // A null parse result is reported as the generic network-failure error with
                    // code -1.
                    if (parsed != null) {
                        this.callback.onSuccess((T) parsed);
                    } else {
                        this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (this.callback != null) {
                    this.callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (this.callback != null) {
                this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Expects the RPC layer to deliver a BaseResponse.
        handleResponse((BaseResponse) response);
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (this.callback != null) {
            this.callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

}
