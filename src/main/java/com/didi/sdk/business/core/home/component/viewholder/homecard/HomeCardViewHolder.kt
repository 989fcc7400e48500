/*
 * Shows one home card, built in code as a vertical layout of title, text and a row of buttons, all
 * filled by bind on each binding. The holder keeps the adapter so the card listener is read from
 * it when needed instead of being copied at creation.
 */
package com.didi.sdk.business.core.home.component.viewholder.homecard

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomeCardInfo

/**
 * A home card: its title, its text and a row of buttons; each button opens the card's page
 * ([HomeCardButtonClickListener]).
 */
class HomeCardViewHolder(
    itemView: LinearLayout,
    private val adapter: HHHomeListAdapter
) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /** Told when one of the card's buttons is tapped. */
    interface Listener {
        fun onCardButtonClicked()
    }

    private val titleView = TextView(itemView.context)
    private val textView = TextView(itemView.context)
    private val buttons = LinearLayout(itemView.context)

    init {
        itemView.addView(titleView)
        itemView.addView(textView)
        itemView.addView(buttons)
    }

    /**
     * Reads the adapter's listener on each call, so a listener set after this holder was made is
     * still found. Returns null when none is set.
     */
    fun listenerOf(): Listener? = adapter.cardListener

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // The row's data must be a HomeCardInfo.Card; any other type throws ClassCastException
        // here.
        val card = itemData.data as HomeCardInfo.Card
        titleView.text = card.title
        textView.text = card.text
        // A recycled holder still has the previous card's buttons, so they are cleared first. A
        // card with null buttons shows none.
        buttons.removeAllViews()
        card.buttons?.forEach { button ->
            val view = Button(itemView.context)
            view.text = button.title
            view.setOnClickListener(HomeCardButtonClickListener(card, this, button))
            buttons.addView(view)
        }
    }

    companion object {
        fun build(root: ViewGroup, adapter: HHHomeListAdapter): HomeCardViewHolder {
            val view = LinearLayout(root.context)
            view.orientation = LinearLayout.VERTICAL
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = (16 * root.resources.displayMetrics.density).toInt()
            view.setPadding(pad, pad / 2, pad, pad / 2)
            return HomeCardViewHolder(view, adapter)
        }
    }
}
