/*
 * Integer codes for an order's payment method: none, online or offline.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

/**
 * 支付方式
 */
public interface PayCodes {

    int TYPE_NONE = 0;
    int TYPE_ONLINE = 1;
    int TYPE_OFFLINE = 2;
}
