package com.didichuxing.tracklib.cache.network;

/**
 * Watches the device's network; listeners hear when it comes and goes.
 */
public interface INetworkManager {

    void addNetworkStateListener(NetworkStateListener listener);

    void removeNetworkStateListener(NetworkStateListener listener);

    /**
     * With NetworkManager, these run on the ConnectivityManager callback thread, not the main
     * thread.
     */
    interface NetworkStateListener {
        void onAvailable();

        void onUnavailable();
    }
}
