package com.didi.nav.sdk.driver.order.mvp;

import com.didi.nav.sdk.core.NavigationContext;

/** Base presenter of an order card: keeps the page's context and the attached view. */
public class OrderPresenter {

    protected final NavigationContext deps;
    protected OrderContract.View view;

    public OrderPresenter(NavigationContext deps) {
        this.deps = deps;
    }

    public void attachView(OrderContract.View view) {
        this.view = view;
    }

    protected Object getViewObject() {
        return view;
    }

    public void attachViewObject(Object view) {
        attachView((OrderContract.View) view);
    }
}
