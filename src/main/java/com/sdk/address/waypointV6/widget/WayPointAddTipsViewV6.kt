/*
 * Inflates its tip layout during construction and sets its own relative-layout parameters, so
 * callers only need to add it to a RelativeLayout parent.
 */
package com.sdk.address.waypointV6.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.sdk.address.R
import com.sdk.address.util.DisplayUtil

/**
 * Tips view for adding a way point, pinned to the parent's right edge and shifted slightly upwards.
 */
class WayPointAddTipsViewV6(context: Context) : RelativeLayout(context) {
    /**
     * Assigned in init from the inflated layout, so it is ready for a click listener once
     * constructed.
     */
    lateinit var closeView: ImageView
    init {
        initView()
    }


    private fun initView() {
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.way_point_tips_layout_view_v6, this)
        closeView = findViewById<View>(R.id.way_point_address_click_tips_close) as ImageView
        val upDistance = DisplayUtil.dp2px(context, 14f)
        val closeDistance = DisplayUtil.dp2px(context, 58f)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.addRule(ALIGN_PARENT_RIGHT)
        // A negative 14dp top margin lifts the view past the parent's top, and the 58dp right
        // margin keeps it inset from the right.
        lp.topMargin = -upDistance
        lp.rightMargin = closeDistance
        layoutParams = lp
    }
}
