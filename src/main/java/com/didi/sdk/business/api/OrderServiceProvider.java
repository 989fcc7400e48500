package com.didi.sdk.business.api;

/** Types of the order service. */
public interface OrderServiceProvider {

    /** An order. */
    interface Order {
        /**
         * Ids and statuses are plain ints; the interface fixes no range for them.
         */
        int getProductId();

        int getStatus();
    }
}
