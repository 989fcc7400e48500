package com.didichuxing.tracklib;

import java.util.Map;

/**
 * Environment the host gives the security tracker: the gateway url and the headers sent with it
 * (read by GatewayConfig.configure).
 */
public interface IEnvContext {

    /**
     * The gateway url. The headers from getKopHeaders go with it.
     */
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
