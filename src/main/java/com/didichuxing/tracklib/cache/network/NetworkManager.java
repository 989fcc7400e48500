/*
 * Relays the device's default-network changes to its listeners, and holds the system callback only
 * while at least one listener is present. The first add registers one shared NetworkCallback and
 * removing the last one unregisters it; in between, each onAvailable and onLost from the system
 * reaches every listener in turn.
 */
package com.didichuxing.tracklib.cache.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's default network, watched through ConnectivityManager; tells each listener when it
 * becomes available and when it is lost.
 */
public class NetworkManager implements INetworkManager {

    /**
     * Copy-on-write, so the callback can loop over it outside the lock while add and remove change
     * it.
     */
    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();
    private final ConnectivityManager connectivityManager;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            for (NetworkStateListener l : listeners) {
                l.onAvailable();
            }
        }

        @Override
        public void onLost(Network network) {
            for (NetworkStateListener l : listeners) {
                l.onUnavailable();
            }
        }
    };

    public NetworkManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public synchronized void addNetworkStateListener(NetworkStateListener listener) {
        if (listeners.isEmpty()) {
            connectivityManager.registerDefaultNetworkCallback(callback);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeNetworkStateListener(NetworkStateListener listener) {
        // A listener that was never added makes remove return false, so the callback stays
        // registered.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(callback);
        }
    }
}
