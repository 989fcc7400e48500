/*
 * Integer codes for payment progress, from none through paying to done.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

/**
 * 支付状态
 */
public interface PayStateCodes {

    int STATE_NONE = 0;

    int STATE_PAYING = 1;

    int STATE_DONE = 2;
}
