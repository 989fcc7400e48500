/*
 * Wraps tags into rows greedily: tags go left to right with spacing between them, and a tag that
 * would pass the content width starts a new row unless it is first on its row. onMeasure and
 * onLayout apply this same rule, and GONE children take no space in either. setTags rebuilds every
 * child through the adapter, and assigning the adapter reruns setTags on the stored list.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its tags out in rows, left to right, starting a new row where the next tag does not fit.
 * Each tag's view comes from the [adapter]: made with onCreateView, filled with onBind.
 */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface ITagAdapter {
        fun onBind(itemView: View, tag: ITag)

        fun onCreateView(parent: ViewGroup): View
    }

    var adapter: ITagAdapter? = null
        set(value) {
            field = value
            setTags(tags)
        }

    /** Space between tags, px. */
    var spacing: Int = (4 * resources.displayMetrics.density).toInt()

    private var tags: List<ITag> = emptyList()

    /** Shows these tags, one view each. */
    fun setTags(tags: List<ITag>?) {
        // Null counts as no tags. The list is kept even when there is no adapter, so tags given
        // first appear once an adapter is set.
        this.tags = tags ?: emptyList()
        removeAllViews()
        val tagAdapter = adapter ?: return
        for (tag in this.tags) {
            val itemView = tagAdapter.onCreateView(this)
            tagAdapter.onBind(itemView, tag)
            addView(itemView)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width gives unlimited room, so every tag then stays on one row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // Example: content width 100, spacing 4, tags 60 and 50. After the first tag x is 64,
            // and 64 + 50 > 100 opens row two. The x > 0 test keeps a tag wider than the row from
            // opening an empty row before it.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // x includes the spacing after each tag, so the row width takes that spacing off
            // again: tags 60 and 30 leave x at 98 and width at 94.
            x += w + spacing
            width = maxOf(width, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            if (x > paddingLeft && x + w > maxRight) {
                y += rowHeight + spacing
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
