package com.didi.payment.base.log;

import android.util.Log;

/**
 * Log lines of the pay SDK, tagged with the module and the component that writes them.
 */
public class PayLogger {

    public static void log(String module, String tag, String msg) {
        Log.i(module + "-" + tag, msg);
    }
}
