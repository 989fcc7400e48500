/*
 * Builds the waypoint add-tips view from a context alone and checks the state its constructor sets
 * up. The view must be clickable and have a close view. Its RelativeLayout params must pin it to
 * the parent's right edge with a negative top margin.
 */
package com.sdk.address.waypointV6.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WayPointAddTipsViewV6Test {

    @Test
    public void tipsArePinnedRightAndLifted() {
        WayPointAddTipsViewV6 view = new WayPointAddTipsViewV6(RuntimeEnvironment.getApplication());
        assertTrue(view.isClickable());
        assertNotNull(view.closeView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        // The top margin of -14 lifts the view above its normal position, and 58 holds it in from
        // the right edge.
        assertEquals(-14, lp.topMargin);
        assertEquals(58, lp.rightMargin);
    }
}
