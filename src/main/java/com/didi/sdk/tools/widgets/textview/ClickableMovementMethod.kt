/*
 * Handles taps on spans inside a TextView: on press it selects the span's text range, and on
 * release it calls the span's onClick. The touch point is mapped to a character offset,
 * ClickableSpan is looked up first and ClickableImageSpan second, and a hit consumes the event.
 */
package com.didi.sdk.tools.widgets.textview

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 自定义Span点击事件的处理
 */
object ClickableMovementMethod : LinkMovementMethod() {

    fun getInstance(): ClickableMovementMethod {
        return this
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable,
                              event: MotionEvent): Boolean {
        val action = event.action

        // Only press and release are examined; any other action is left unconsumed.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x
            var y = event.y
            // Removing padding and adding scroll turns view coordinates into layout coordinates;
            // e.g. a tap at x=50 with 10px left padding and scrollX 0 lands at layout x=40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            var clickableImageSpanArr = buffer.getSpans(off, off, ClickableImageSpan::class.java)
            // A ClickableSpan at the offset takes precedence, image spans are checked only when
            // none is found, and only the first span of each array is used.
            if (!(link.isEmpty())) {
                if (event.action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]))
                }
                return true
            } else if (!(clickableImageSpanArr.isEmpty())) {
                if (event.action == MotionEvent.ACTION_UP) {
                    clickableImageSpanArr[0].onClick(widget)
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(clickableImageSpanArr[0]),
                            buffer.getSpanEnd(clickableImageSpanArr[0]))
                }
                return true
            } else {
                // A press or release away from any span clears an earlier selection, so no stale
                // highlight remains.
                Selection.removeSelection(buffer)
            }
        }
        return false
    }
}
