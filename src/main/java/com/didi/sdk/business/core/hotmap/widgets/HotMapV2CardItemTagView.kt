/*
 * A single-line text view styled once, in its constructor, from one tag. It has no way to rebind,
 * so each tag needs its own view.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.getDimension
import com.didi.sdk.foundation.tools.parseColor

/** One tag of a card: its text on a rounded background in the tag's colours. */
@SuppressLint("ViewConstructor")
class HotMapV2CardItemTagView(tag: RecommendTag, context: Context) : AppCompatTextView(context) {
    init {
        text = tag.text
        setSingleLine()
        setTextColor(parseColor(tag.textColor, R.color.color_ff40b6))
        // The same colour is passed for both gradient ends, so the background is a solid fill with
        // all four corners rounded by the _4_dp dimension.
        val bg = parseColor(tag.bgColor, R.color.color_fff2fa)
        val radius = getDimension(R.dimen._4_dp).toFloat()
        background = GradientDrawable().applyGradient(bg, bg, GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)
        // Padding is only horizontal, the same dimension on each side. The text gets no vertical
        // padding.
        val pad = getDimension(R.dimen._4_dp)
        setPadding(pad, 0, pad, 0)
    }
}
