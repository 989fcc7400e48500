/*
 * Checks that destroying a fusion web view removes it from its parent and reports true, and that a
 * null view is refused with false.
 */
package com.didi.sdk.foundation.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan.WebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web view is first added to a FrameLayout, so its removal can be seen both in the view's
 * parent and in the layout's child count.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    @Test
    public void teardownDetachesTheWebViewAndNullIsRefused() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FusionBaseWebView web = new FusionBaseWebView(RuntimeEnvironment.getApplication());
        parent.addView(web);

        assertTrue(WebViewUtils.destroyFusionWebView(web));
        assertNull(web.getParent());
        assertEquals(0, parent.getChildCount());
        assertFalse(WebViewUtils.destroyFusionWebView(null));
    }
}
