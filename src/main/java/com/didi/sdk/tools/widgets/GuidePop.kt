/*
 * Builds a guide popup once from a Builder and positions it when shown. The init block lays out a
 * vertical box holding the text bubble and an arrow glyph. When the Builder's gravity asks for
 * TOP, the arrow goes under the text, pointing down at an anchor below; otherwise it goes over the
 * text. show measures that content unconstrained, then works out screen coordinates from the
 * anchor and the same gravity.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A guide bubble: a text in a popup next to a view, with an optional arrow pointing at it. */
class GuidePop private constructor(context: Context, private val builder: Builder) {

    val popup: PopupWindow

    init {
        // Only the vertical part of gravity picks placement. Any value other than TOP, including
        // the default BOTTOM, puts the bubble below the anchor.
        val above = builder.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP
        val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val text = TextView(context).apply {
            text = builder.text
            setTextColor(Color.WHITE)
            // A value of 0 or less leaves the text width unbounded.
            if (builder.maxWidth > 0) maxWidth = builder.maxWidth
            // 8 dp in pixels, e.g. 16 at density 2. The vertical padding is half that, and the
            // corner radius equals it.
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = pad.toFloat() }
        }
        val arrow = TextView(context).apply {
            this.text = if (above) "▼" else "▲"
            // Same colour as the bubble, so the arrow reads as part of it.
            setTextColor(0xCC000000.toInt())
            // A hidden arrow is GONE, so it takes no space in the box.
            visibility = if (builder.showArrow) View.VISIBLE else View.GONE
        }
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { gravity = Gravity.CENTER_HORIZONTAL }
        if (above) { box.addView(text); box.addView(arrow, lp) } else { box.addView(arrow, lp); box.addView(text) }
        popup = PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The transparent background leaves only the bubble visible around the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = builder.cancelable
            // When cancelable, touches outside and the back key dismiss the popup. Being focusable
            // also takes key focus from the window below.
            isFocusable = builder.cancelable
        }
    }

    /** Shows the bubble by [anchor] (whose screen x is [anchorX]), moved by [xOff] and [yOff]. */
    fun show(anchor: View, xOff: Int, yOff: Int, anchorX: Int) {
        val content = popup.contentView
        // Unconstrained measuring gives the content's natural size, which the offsets below need
        // before showing.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // x starts from the caller's anchorX, not from the anchor's measured screen x.
        // builder.offset adds a fixed shift on top of xOff.
        var x = anchorX + xOff + builder.offset
        if (builder.gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) {
            // Example: an anchor 200 wide and content 120 wide shift x by 40.
            x += (anchor.width - content.measuredWidth) / 2
        }
        val y = if (builder.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
            // Above the anchor, the content's bottom sits yOff over the anchor's top. Example:
            // anchor top 500, content height 80, yOff 10 gives y 410.
            location[1] - content.measuredHeight - yOff
        } else {
            location[1] + anchor.height + yOff
        }
        // NO_GRAVITY makes x and y offsets from the window's top-left corner.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    class Builder {
        internal var text: String? = null
        internal var showArrow = false
        internal var maxWidth = 0
        /**
         * Defaults to dismissable by outside touch and back.
         */
        internal var cancelable = true
        /**
         * BOTTOM has no horizontal bits, so by default the bubble is below the anchor and not
         * centred on it.
         */
        internal var gravity = Gravity.BOTTOM
        internal var offset = 0

        fun setText(text: String?) = apply { this.text = text }
        fun setShowArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }
        fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setOffset(offset: Int) = apply { this.offset = offset }
        fun build(context: Context) = GuidePop(context, this)
    }
}
