/*
 * Tracks the remote service binding by writing the connection state and service proxy into
 * TsmServiceManager's shared fields, then posting message 0 on connect or 1 on disconnect to its
 * handler. The fields are updated before each message is sent, so the handler reads the new state.
 */
package com.unionpay.tsmservice.mi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class TsmServiceConnection implements ServiceConnection {
    final TsmServiceManager tsmServiceManager;

    TsmServiceConnection(TsmServiceManager mgr) {
        tsmServiceManager = mgr;
    }

    @Override
    public final synchronized void onServiceConnected(
            ComponentName className, IBinder service) {
        tsmServiceManager.connected = true;
        // asInterface wraps the raw binder in the RemoteService interface used for calls.
        tsmServiceManager.service = RemoteService
                .asInterface(service);
        tsmServiceManager.handler.sendEmptyMessage(0);
    }

    @Override
    public final synchronized void onServiceDisconnected(
            ComponentName className) {
        tsmServiceManager.connected = false;
        tsmServiceManager.service = null;
        tsmServiceManager.handler.sendEmptyMessage(1);
    }
}
