package com.didi.nav.sdk.driver.order.mvp;

import com.didi.nav.sdk.common.NavigationAdapter;

/** Base model of an order card; keeps the page's adapter. */
public class OrderModel {

    protected final NavigationAdapter adapter;

    public OrderModel(NavigationAdapter adapter) {
        this.adapter = adapter;
    }
}
