package com.didi.sdk.business.api.serving.model;

/** An order the driver has taken: its id, status and car level. */
public class ServingOrder {

    private final String orderId;
    private final int status;
    private final int carLevel;

    /**
     * The fields are final, so a change of status needs a new ServingOrder.
     */
    public ServingOrder(String orderId, int status, int carLevel) {
        this.orderId = orderId;
        this.status = status;
        this.carLevel = carLevel;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getCarLevel() {
        return carLevel;
    }

    /** An order without an id is not a real order. */
    public boolean isValid() {
        // An empty id counts as missing too. putOrder does not check this, so callers must.
        return orderId != null && !orderId.isEmpty();
    }
}
