/*
 * Attaches a view to a StaticOrderPresenter and reads it back. The test expects the same instance
 * to come back as the contract's View, and an object that is not a View to fail with
 * ClassCastException.
 */
package com.didi.nav.sdk.driver.staticorder.hundredsixtysevenimfxv;

import static org.junit.Assert.assertSame;

import com.didi.nav.sdk.core.NavigationContext;

import org.junit.Test;

/** Static order presenter: the attached view comes back typed; another object is refused. */
public class StaticOrderPresenterTest {
    @Test
    public void attachesTheView() {
        StaticOrderPresenter p = new StaticOrderPresenter(new NavigationContext());
        // An empty anonymous View is enough, since only identity is checked.
        StaticOrderContract.View v = new StaticOrderContract.View() { };
        p.attachViewObject(v);
        assertSame(v, p.getViewObject());
    }

    @Test(expected = ClassCastException.class)
    public void refusesANonView() {
        // A String is not a View, so attaching it is expected to throw ClassCastException.
        new StaticOrderPresenter(new NavigationContext()).attachViewObject("x");
    }
}
