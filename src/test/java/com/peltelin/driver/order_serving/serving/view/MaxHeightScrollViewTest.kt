/*
 * Measures a MaxHeightScrollView whose child has a 500-pixel minimum height, under a height spec
 * of AT_MOST 1000. The result must be clipped to the cap when one is set, and must follow the
 * child when the cap is 0.
 */
package com.peltelin.driver.order_serving.serving.view

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The max-height scroll view caps its height only when a cap is set. */
@RunWith(RobolectricTestRunner::class)
class MaxHeightScrollViewTest {

    private fun measuredHeight(maxHeight: Int): Int {
        val context = RuntimeEnvironment.getApplication()
        val view = MaxHeightScrollView(context)
        view.addView(FrameLayout(context).apply { minimumHeight = 500 })
        view.setMaxHeight(maxHeight)
        // AT_MOST 1000 leaves room above the child's 500, so any height below 500 can only come
        // from the cap.
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST)
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), exactly)
        return view.measuredHeight
    }

    @Test
    fun capsHeightOnlyWhenSet() {
        assertEquals(200, measuredHeight(200))
        // A cap of 0 counts as no cap, so the child's 500 comes through.
        assertEquals(500, measuredHeight(0))
    }
}
