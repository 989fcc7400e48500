/*
 * Static endpoint constants for the pay API: three path prefixes (client, channel pay, web wallet)
 * and two HTTPS host roots.
 */
package com.kf.universal.base.http.api;

public class ApiUrls {

    public static final String clientPath = "/gulfstream/pay/v1/client/";
    public static final String channelPayPath = "/gulfstream/pay/v1/didipay/";
    public static final String webWalletPath = "/web_wallet/passenger/pay";

    public static final String commonHost = "https://common.ride-pay.example";

    public static final String payHost = "https://pay.ride-pay.example";

}
