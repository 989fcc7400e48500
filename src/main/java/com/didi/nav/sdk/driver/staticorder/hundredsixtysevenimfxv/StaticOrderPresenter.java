/*
 * Reuses the shared order presenter, adding only a typed view accessor and untyped attach and get
 * entry points that lead into the parent's attachView and inherited view field.
 */
package com.didi.nav.sdk.driver.staticorder.hundredsixtysevenimfxv;

import com.didi.nav.sdk.core.NavigationContext;
import com.didi.nav.sdk.driver.order.mvp.OrderContract;
import com.didi.nav.sdk.driver.order.mvp.OrderPresenter;

public class StaticOrderPresenter extends OrderPresenter
        implements StaticOrderContract.Presenter {

    public StaticOrderPresenter(NavigationContext deps) {
        super(deps);
    }

    /**
     * Casting the inherited view field throws ClassCastException if the attached view does not
     * also implement StaticOrderContract.View.
     */
    protected StaticOrderContract.View getView() {
        return (StaticOrderContract.View) view;
    }

    @Override
    public void attachView(OrderContract.View view) {
        super.attachView(view);
    }

    // Untyped entry points delegate to the typed view accessors.
    @Override
    protected Object getViewObject() {
        return getView();
    }

    @Override
    public void attachViewObject(Object view) {
        // An argument that is not an OrderContract.View fails here with ClassCastException before
        // anything reaches the parent.
        attachView((OrderContract.View) view);
    }
}
