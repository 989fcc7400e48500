package com.didi.nav.sdk.driver.order.mvp;

/** The order card of the navigation page, as model-view-presenter parts. */
public interface OrderContract {

    /** The view of an order card. */
    interface View {
    }
}
