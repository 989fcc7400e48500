/*
 * A full-width vertical layout of two text views, a 22 sp title over a subtitle. bind fills both
 * from the header info, and bindPartial changes only the views whose keys are present.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * The home page's header: a greeting and a line under it.
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)
    private val subTitleView = TextView(context)

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16 dp in pixels, cut down to a whole number by toInt: at density 2.0 this is 32 px on
        // every side.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subTitleView.text = info.subTitle
    }

    /** Changes only the parts named in the map ("title", "subTitle"). */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // A key that is present with a null value clears the text, because null?.toString() is
        // null. A missing key leaves that view unchanged.
        if (payloads.containsKey("title")) titleView.text = payloads["title"]?.toString()
        if (payloads.containsKey("subTitle")) subTitleView.text = payloads["subTitle"]?.toString()
    }
}
