/*
 * A vertical layout of two text views. bind fills them and stores the url that the click listener
 * from init reads at tap time, so a tap before bind, or with a null url, opens nothing.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * The platform rules row: its title and text; a tap opens the rules page.
 */
class HomePlatformRulesView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)
    private val textView = TextView(context)
    private var url: String? = null

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding is 16 dp on the sides and half of that at top and bottom: at density 3.0 this
        // gives 48 px and 24 px.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        addView(titleView)
        addView(textView)
        setOnClickListener { v -> url?.let { H5Service.getInstance().openUrl(v.context, it) } }
    }

    fun bind(info: HomePageInfo.ServInfo) {
        titleView.text = info.title
        textView.text = info.text
        url = info.url
    }
}
