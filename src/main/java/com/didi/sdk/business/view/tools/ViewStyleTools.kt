package com.didi.sdk.business.view.tools

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.resource.px

/** Styles of views. */
object ViewStyleTools {

    /**
     * Puts the drawable [drawableRes] behind [view]; a shape gets corners of [cornerRadiusDp] dp.
     * With [keepPadding] the view keeps its padding, otherwise the drawable's padding applies.
     */
    @JvmStatic
    fun applyBackground(view: View, @DrawableRes drawableRes: Int, keepPadding: Boolean, cornerRadiusDp: Int) {
        // mutate() so that changing the corners does not alter other users of the same drawable. A
        // missing drawable leaves the view unchanged.
        val drawable = ContextCompat.getDrawable(view.context, drawableRes)?.mutate() ?: return
        if (drawable is GradientDrawable && cornerRadiusDp > 0) {
            drawable.cornerRadius = cornerRadiusDp.px.toFloat()
        }
        // Padding is read before the background is set, because setting it can replace the padding
        // with the drawable's.
        val l = view.paddingLeft
        val t = view.paddingTop
        val r = view.paddingRight
        val b = view.paddingBottom
        view.background = drawable
        if (keepPadding) view.setPadding(l, t, r, b)
    }
}
