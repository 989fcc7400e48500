package com.didi.sdk.netintegration.basecore;

import android.app.Application;

/**
 * Stand-in for the net-integration SDK (HTTP-DNS is an outside service). It keeps the application
 * and the configuration; with no HTTP-DNS service here the hosts the configuration names resolve
 * through the system resolver, as every other host does.
 */
public class NetIntegration {

    private static final NetIntegration INSTANCE = new NetIntegration();

    private int logLevel;
    private Application application;
    private NetIntegrationConfig config;

    public static NetIntegration getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void init(Application application, NetIntegrationConfig config) {
        this.application = application;
        this.config = config;
    }

    public NetIntegrationConfig getConfig() {
        return config;
    }
}
