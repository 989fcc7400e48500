/*
 * Shows one broad-order tag as a small centred 12sp label. The constructor fixes the size and
 * padding once, and bindTag fills in the text and colours, so the same view can be bound again to
 * another tag.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.didi.sdk.tools.widgets.tag.ITag

/** One broad-order tag: its text on a rounded background in the tag's colours. */
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs) {

    /**
     * Padding is given in dp and turned into pixels with the screen density. At density 2 it comes
     * to 12 px left and right and 4 px top and bottom.
     */
    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val density = resources.displayMetrics.density
        setPadding((6 * density).toInt(), (2 * density).toInt(), (6 * density).toInt(), (2 * density).toInt())
    }

    fun bindTag(tag: ITag) {
        text = tag.text
        setTextColor(parse(tag.textColor, Color.DKGRAY))
        background = GradientDrawable().apply {
            cornerRadius = 4 * resources.displayMetrics.density
            setColor(parse(tag.bgColor, Color.TRANSPARENT))
        }
    }

    /**
     * A null, empty or unparseable colour string falls back to default. A bad colour then gives
     * dark grey text or no background instead of an exception.
     */
    private fun parse(color: String?, default: Int): Int =
        if (color.isNullOrEmpty()) default else runCatching { Color.parseColor(color) }.getOrDefault(default)
}
