/*
 * Finds the device's IPv4 address by walking network interfaces in the order they are listed. It
 * returns the first IPv4 address on an interface that is up and not loopback. A failure to list
 * interfaces ends in "", the same as finding nothing.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own IP address.
 */
public class IpUtils {

    public static class Helper {
        /** The first IPv4 address of an up, non-loopback interface; "" when there is none. */
        public static String ip(Context context) {
            try {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                        continue;
                    }
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        // IPv6 addresses are passed over. The first IPv4 address of the first
                        // qualifying interface wins, even if later interfaces also have one.
                        if (address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException | NullPointerException e) {
                return "";
            }
            return "";
        }
    }
}
