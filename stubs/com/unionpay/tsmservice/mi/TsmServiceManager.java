package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the UnionPay TSM SDK (another company's, outside): the state TsmServiceConnection
 * keeps while bound to the TSM service. The handler gets message 0 on connect and 1 on disconnect.
 */
public class TsmServiceManager {
    boolean connected;
    RemoteService service;
    Handler handler = new Handler(Looper.getMainLooper());
}
