/*
 * Reuses the shared order model unchanged, marking it as the static-order Model; the navigation
 * adapter passes straight to the parent constructor.
 */
package com.didi.nav.sdk.driver.staticorder.hundredsixtysevenimfxv;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.mvp.OrderModel;

public class StaticOrderModel extends OrderModel implements StaticOrderContract.Model {

    public StaticOrderModel(NavigationAdapter adapter) {
        super(adapter);
    }
}
