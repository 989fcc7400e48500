/*
 * Checks that CustomTagFlowLayout turns each ITag into a child TagView that carries the tag's text
 * and colour. It also checks that a tag which does not fit beside the one before it wraps onto a
 * new row, spaced below the first.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.graphics.Color
import android.view.View
import com.didi.sdk.tools.widgets.tag.ITag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One TagView per tag, filled from the tag, laid out in rows. */
@RunWith(RobolectricTestRunner::class)
class CustomTagFlowLayoutTest {

    /**
     * Builds a minimal ITag; the second tag's null text colour checks that a tag without a colour
     * still binds.
     */
    private fun tag(text: String, color: String?) = object : ITag {
        override fun getText() = text
        override fun getTextColor() = color
        override fun getBgColor(): String? = null
    }

    @Test
    fun eachTagGetsABoundTagView() {
        val layout = CustomTagFlowLayout(RuntimeEnvironment.getApplication())
        layout.setTags(listOf(tag("快车", "#FF0000"), tag("拼车", null)))

        assertEquals(2, layout.childCount)
        val first = layout.getChildAt(0) as TagView
        assertEquals("快车", first.text.toString())
        assertEquals(Color.RED, first.currentTextColor)
        assertEquals("拼车", (layout.getChildAt(1) as TagView).text.toString())

        // Too narrow for both: the second tag starts a second row.
        val any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        first.measure(any, any)
        // An AT_MOST width one pixel wider than the first tag leaves no room for the second tag on
        // the same row.
        layout.measure(View.MeasureSpec.makeMeasureSpec(first.measuredWidth + 1, View.MeasureSpec.AT_MOST), any)
        layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
        // The wrapped tag starts at the left edge, and its top is the first row's bottom plus the
        // layout's spacing.
        assertEquals(0, layout.getChildAt(1).left)
        assertEquals(first.bottom + layout.spacing, layout.getChildAt(1).top)
    }
}
