/*
 * Read-and-update contract for an order's status and business id; the with methods return a
 * FilterOrderStatus for chaining.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

public interface FilterOrderStatus {
    int getStatus();

    boolean isStatus3();

    boolean isStatus1();

    boolean isStatus2();

    boolean isStatus4();

    int getBusinessId();

    FilterOrderStatus withStatus(int status);

    FilterOrderStatus withBusinessId(int businessId);
}
