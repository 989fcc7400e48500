package com.didi.sdk.netintegration.basecore;

import android.content.Context;

import didihttpdns.model.HttpDnsModel;

/**
 * Stand-in for the net-integration SDK's configuration (outside code): what the app tells the
 * HTTP-DNS service about itself.
 */
public interface NetIntegrationConfig {

    HttpDnsModel getHttpDnsModel();

    String getTicket();

    int getBusinessType();

    String getAppName();

    int getAreaCode(Context context);
}
