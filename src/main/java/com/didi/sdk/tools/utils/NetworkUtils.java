/*
 * Maps the active network's transports to a type name.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a network. */
    public static String networkType(Context context) {
        // A missing connectivity service and missing capabilities both end in NONE.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return "NONE";
        }
        // Checks run wifi, then cellular, then ethernet, so a network reporting several transports
        // takes the first match.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        // Any other transport, such as VPN or Bluetooth alone, reads as OTHER.
        return "OTHER";
    }
}
