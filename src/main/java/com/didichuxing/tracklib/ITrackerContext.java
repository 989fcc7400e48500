package com.didichuxing.tracklib;

/**
 * Credentials the host gives the security tracker for the gateway (read by
 * GatewayConfig.configure).
 */
public interface ITrackerContext {

    /**
     * Used together with getAppSecret as the gateway credentials.
     */
    String getAppKey();

    String getAppSecret();
}
