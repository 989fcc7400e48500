/*
 * Wraps an order's status and business id behind FilterOrderStatus so callers test status codes
 * through predicates. Instances come only from of(), which copies both values from a ServingOrder.
 * The with and set methods change the fields in place and return the same object, so every holder
 * of the reference sees the change.
 */
package com.didi.sdk.business.core.broadorder.api.hundredsixtysevenwraauan;

import com.didi.sdk.business.api.serving.model.ServingOrder;

public class FilterOrder implements FilterOrderStatus {
    public int status;
    public int businessId = 0;

    private FilterOrder() {

    }

    private FilterOrder(int mStatus, int mBusinessId) {
        this.status = mStatus;
        this.businessId = mBusinessId;
    }

    /**
     * The business id is filled from the order's car level, so getBusinessId returns that value; a
     * null servingOrder throws NullPointerException.
     */
    public static FilterOrderStatus of(ServingOrder servingOrder) {
        return new FilterOrder(servingOrder.getStatus(),
                servingOrder.getCarLevel());
    }

    @Override
    public FilterOrderStatus withStatus(int status) {
        return setStatus(status);
    }

    @Override
    public int getStatus() {
        return status;
    }

    public FilterOrder setStatus(int mStatus) {
        this.status = mStatus;
        return this;
    }

    @Override
    public boolean isStatus3() {
        return status == 2011;
    }

    @Override
    public boolean isStatus1() {
        return status == 1;
    }

    @Override
    public boolean isStatus2() {
        return status == 2;
    }

    @Override
    public boolean isStatus4() {
        return status == 4;
    }

    @Override

    public FilterOrderStatus withBusinessId(int businessId) {
        return setBusinessId(businessId);
    }

    @Override
    public int getBusinessId() {
        return businessId;
    }

    public FilterOrder setBusinessId(int mBusinessId) {
        this.businessId = mBusinessId;
        return this;
    }

    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + status +
                ", mBusinessId=" + businessId +
                '}';
    }
}
