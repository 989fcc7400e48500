/*
 * Checks PayHybridModule's bridge calls. Each module gets a supplier of a fresh Robolectric
 * activity, and the test reads the result intent and finishing state back through the activity's
 * shadow. invoke returns true for a known method name and false for an unknown one. The handled
 * calls put their data on the activity's result and leave the page finishing.
 */
package com.kf.universal.base.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The PayHybridModule JS bridge: each page call sets the result and closes the page. */
@RunWith(RobolectricTestRunner.class)
public class PayHybridModuleTest {

    /**
     * Creates an activity through its full setup lifecycle, so setResult and finish act on a live
     * page.
     */
    private Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void selectedCouponThenCancel() throws Exception {
        final Activity a = page();
        PayHybridModule module = new PayHybridModule(() -> a);
        assertTrue(module.invoke("selectedCoupon", new JSONObject("{\"coupon_id\":\"c9\",\"select_best_combination\":1}"), null));
        ShadowActivity s = Shadows.shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals("c9", s.getResultIntent().getStringExtra("para_coupons_select"));
        assertEquals(1, s.getResultIntent().getIntExtra("para_select_best_combination", -1));
        assertTrue(a.isFinishing());

        final Activity b = page();
        module = new PayHybridModule(() -> b);
        module.invoke("selectedCoupon", new JSONObject("{\"coupon_id\":\"c1\",\"select_best_combination\":1}"), null);
        // Cancel after a selection clears the coupon id to an empty string, yet the
        // best-combination extra still reads 1.
        module.invoke("cancelSelectedCoupon", new JSONObject(), null);
        Intent r = Shadows.shadowOf(b).getResultIntent();
        assertEquals("", r.getStringExtra("para_coupons_select"));
        assertEquals(1, r.getIntExtra("para_select_best_combination", -1));
        assertFalse(module.invoke("noSuchMethod", new JSONObject(), null));
    }

    @Test
    public void deductionAndRefresh() throws Exception {
        final Activity a = page();
        JSONObject d = new JSONObject("{\"type\":2}");
        new PayHybridModule(() -> a).invoke("selectDeduction", d, null);
        // The deduction JSON is passed through in its string form, so the extra matches
        // d.toString() exactly.
        assertEquals(d.toString(), Shadows.shadowOf(a).getResultIntent().getStringExtra("param_change_dachejin"));

        final Activity b = page();
        new PayHybridModule(() -> b).invoke("refreshPayInfo", new JSONObject(), null);
        // Refresh takes no input; it only sets a true flag extra and finishes the page.
        assertTrue(Shadows.shadowOf(b).getResultIntent().getBooleanExtra("param_refresh_payinfo", false));
        assertTrue(b.isFinishing());
    }
}
