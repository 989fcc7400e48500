package com.didi.sdk.tools.widgets.textview

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/** An image in a text that reacts to clicks (dispatched by [ClickableMovementMethod]). */
abstract class ClickableImageSpan(drawable: Drawable, verticalAlignment: Int = ALIGN_BOTTOM) :
    ImageSpan(drawable, verticalAlignment) {

    /**
     * view is the text view that holds the clicked span.
     */
    abstract fun onClick(view: View)
}
