/*
 * Singleton that fans a pay message out to receivers found by service lookup. The lookup runs
 * again on every dispatch, so there is no cached receiver list.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Hands each pay push to every {@link hundredsixtysevenjeudrtb} receiver registered for lookup.
 */
public class PayPushDispatcher {

    private static final PayPushDispatcher INSTANCE = new PayPushDispatcher();

    public static PayPushDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchPayMsg(DriverMsgPayReq msg) {
        // Every receiver gets the same message in the order the loader yields them; an exception
        // from one receiver leaves this loop, so later receivers do not get that message.
        for (hundredsixtysevenjeudrtb receiver : ServiceLoader.load(hundredsixtysevenjeudrtb.class)) {
            receiver.hundredsixtysevenwraauan(msg);
        }
    }
}
