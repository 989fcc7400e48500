/*
 * Lays out a message card in code and fills it from a HomeMsg in refresh. Taps are passed on to
 * the base class's performCardClick and performButtonClick.
 */
package com.didi.sdk.business.core.home.component.viewholder.msg_new

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * A message card: title, text and its action button; a tap on the card or the button jumps as
 * [AbsHomeNewMsgViewHolder] says.
 */
class HomeMsgCardViewHolder(itemView: LinearLayout) : AbsHomeNewMsgViewHolder(itemView) {
    private val titleView = TextView(itemView.context)
    private val textView = TextView(itemView.context)
    private val button = Button(itemView.context)

    init {
        itemView.addView(titleView)
        itemView.addView(textView)
        itemView.addView(button)
    }

    /**
     * The listeners are set again on every refresh, so a recycled card acts on its current message
     * and not a previous one.
     */
    override fun refresh(msgHH: HomeMsg) {
        titleView.text = msgHH.mTitle
        textView.text = msgHH.mText
        itemView.setOnClickListener { performCardClick(msgHH) }
        val action = msgHH.mActionButton
        // GONE hides the button and frees its space. Because holders are reused, a later message
        // with an action makes the button visible again.
        if (action == null) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            button.text = action.mText
            button.setOnClickListener { performButtonClick(msgHH) }
        }
    }

    companion object {
        fun build(root: ViewGroup): HomeMsgCardViewHolder {
            val view = LinearLayout(root.context)
            view.orientation = LinearLayout.VERTICAL
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = (16 * root.resources.displayMetrics.density).toInt()
            view.setPadding(pad, pad / 2, pad, pad / 2)
            return HomeMsgCardViewHolder(view)
        }
    }
}
