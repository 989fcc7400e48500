/*
 * Holds an Android context and a service object fetched once at construction by the key "http",
 * both kept in protected fields for subclasses.
 */
package com.didi.map.setting.sdk.business.hundredsixtysevenwraauan;

import android.content.Context;

import com.didichuxing.foundation.net.rpc.http.hundredsixtysevenlaxvpu;
import com.didichuxing.foundation.rpc.hundredsixtysevenopsagkcwq;

public class HttpRpcClientHolder {

    protected Context context;
    protected hundredsixtysevenlaxvpu httpService;

    /**
     * If the lookup returns another type, the cast throws ClassCastException and construction
     * fails.
     */
    public HttpRpcClientHolder(Context context) {
        this.context = context;

        // RPC client registered for the "http" scheme
        httpService = (hundredsixtysevenlaxvpu) new hundredsixtysevenopsagkcwq(context)
                .hundredsixtysevenwraauan("http");
    }
}
