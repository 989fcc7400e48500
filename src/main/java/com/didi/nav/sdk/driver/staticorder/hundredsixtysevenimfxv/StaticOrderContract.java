/*
 * Groups the static-order View, Presenter and Model roles; only View inherits members, from the
 * shared order view.
 */
package com.didi.nav.sdk.driver.staticorder.hundredsixtysevenimfxv;

import com.didi.nav.sdk.driver.order.mvp.OrderContract;

public interface StaticOrderContract {

    interface View extends OrderContract.View {

    }

    interface Presenter {

    }

    interface Model {

    }

}
