/*
 * ScrollView that caps its own measured height at maxH, read from the maxHeight XML attribute or
 * set in code. Without the attribute, maxH stays 0 and measurement is left unchanged.
 */
package com.peltelin.driver.order_serving.serving.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.peltelin.driver.R

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attributes, defStyleAttr) {
    var maxH = 0

    init {
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.MaxHeightScrollView)
        // getLayoutDimension also accepts match_parent and wrap_content, which are negative and so
        // disable the cap in onMeasure.
        maxH = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, maxH)
        typedArray.recycle()
    }

    fun setMaxHeight(height: Int) {
        maxH = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets content be shorter than maxH but never taller; 0 or below keeps the parent's
        // spec.
        super.onMeasure(widthMeasureSpec, if (maxH > 0) View.MeasureSpec.makeMeasureSpec(maxH, View.MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
