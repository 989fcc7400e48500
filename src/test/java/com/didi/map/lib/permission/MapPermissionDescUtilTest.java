/*
 * Shows the permission-description overlay in two ways and removes it in each. The first attaches
 * it to the activity's decor view and the second puts it in a caller-supplied FrameLayout.
 * MapPermissionDescUtil.INSTANCE holds the shown overlay between show and hide. A second show is
 * expected to replace the first rather than stack on it, and the hide calls remove what the show
 * calls added.
 */
package com.didi.map.lib.permission;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.map.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Permission-description overlay: shown over the window or inside a parent, then removed. */
@RunWith(RobolectricTestRunner.class)
public class MapPermissionDescUtilTest {
    @Test
    public void showsAndHidesTheOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor view already has children, so counts are compared with this baseline.
        int before = decor.getChildCount();
        MapPermissionDescUtil.INSTANCE.showPermissionDesc(activity, "Location", "Shows where you are");
        assertEquals(before + 1, decor.getChildCount());
        // The overlay is expected to be appended last, at index `before`, with the description in
        // its permission_desc view.
        TextView desc = decor.getChildAt(before).findViewById(R.id.permission_desc);
        assertEquals("Shows where you are", desc.getText().toString());
        // A second request before the hide takes the place of the first overlay.
        MapPermissionDescUtil.INSTANCE.showPermissionDesc(activity, "Camera", "Takes the photo");
        // After a second show, still only one child is added above the baseline.
        assertEquals(before + 1, decor.getChildCount());
        MapPermissionDescUtil.INSTANCE.hidePermissionDesc();
        assertEquals(before, decor.getChildCount());

        FrameLayout parent = new FrameLayout(activity);
        MapPermissionDescUtil.INSTANCE.showPermissionDescInParent(activity, "Location", "", parent);
        // An empty description is expected to add no view to the parent.
        assertEquals(0, parent.getChildCount());
        MapPermissionDescUtil.INSTANCE.showPermissionDescInParent(activity, "Location", "d", parent);
        MapPermissionDescUtil.INSTANCE.showPermissionDescInParent(activity, "Camera", "d", parent);
        // Two shows into the same parent leave a single overlay.
        assertEquals(1, parent.getChildCount());
        MapPermissionDescUtil.INSTANCE.hidePermissionDescInParent(parent);
        assertEquals(0, parent.getChildCount());
    }
}
