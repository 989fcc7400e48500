package com.didi.sdk.netintegration.basecore;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import didihttpdns.model.HttpDnsModel;

/**
 * Stand-in for the net-integration SDK (HTTP-DNS is an outside service). It keeps the application,
 * the configuration and the hosts the configuration names; with no HTTP-DNS service here those
 * hosts resolve through the system resolver, as every other host does.
 */
public class NetIntegration {

    private static final NetIntegration INSTANCE = new NetIntegration();

    private int logLevel;
    private Application application;
    private NetIntegrationConfig config;
    private List<String> httpDnsHosts = Collections.emptyList();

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
        HttpDnsModel model = config == null ? null : config.getHttpDnsModel();
        httpDnsHosts = model == null || model.hosts == null
                ? Collections.<String>emptyList() : new ArrayList<>(model.hosts);
    }

    public NetIntegrationConfig getConfig() {
        return config;
    }

    /** The hosts HTTP-DNS was asked to resolve, as the configuration gave them at init. */
    public List<String> getHttpDnsHosts() {
        return httpDnsHosts;
    }
}
