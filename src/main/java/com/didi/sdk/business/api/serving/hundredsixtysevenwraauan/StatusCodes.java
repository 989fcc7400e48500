/*
 * Integer order status codes; they are not contiguous (3, 6, 9 and 10 have no constant), and
 * STATUS_ERROR stands apart at 2011.
 */
package com.didi.sdk.business.api.serving.hundredsixtysevenwraauan;

/**
 * 订单状态码
 */
public interface StatusCodes {

    //错误状态码
    int STATUS_ERROR = 2011;

    int STATUS_CREATED = 1;
    int STATUS_DEPARTED = 2;
    int STATUS_SERVING = 4;
    int STATUS_PAID = 5;
    int STATUS_CLOSED = 7;
    int STATUS_ACCEPTED = 8;
    int STATUS_RATED = 11;
    int STATUS_CANCELED = 12;
}
