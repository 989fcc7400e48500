package com.didi.sdk.netintegration.httpdns;

import com.didi.sdk.netintegration.basecore.NetIntegrationConfig;

/**
 * Stand-in for the net-integration SDK's HTTP-DNS adapter (outside code): the app subclasses it to
 * configure HTTP-DNS.
 */
public abstract class HttpDnsAdapter implements NetIntegrationConfig {
}
