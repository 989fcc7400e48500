package com.unionpay.tsmservice.mi;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the UnionPay TSM SDK (another company's, outside): the AIDL interface of the TSM
 * service on the device.
 */
public interface RemoteService extends IInterface {

    String DESCRIPTOR = "com.unionpay.tsmservice.mi.RemoteService";

    /**
     * The local object when the binder is in this process, else a proxy over the binder; null for
     * a null binder.
     */
    static RemoteService asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteService) {
            return (RemoteService) local;
        }
        return new RemoteService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
