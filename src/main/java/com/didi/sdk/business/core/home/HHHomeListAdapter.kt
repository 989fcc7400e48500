/*
 * Holds the home list's rows and maps each row's type to a view holder. The fragment replaces the
 * whole list through setItems. Binding hands the row to its holder, either fully or, with a map
 * payload, partially. Home card holders get the adapter itself so they can reach cardListener when
 * they need it.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeBannerViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.homecard.HomeCardViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg_new.HomeMsgCardViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.HomePlatformRulesViewHolder

/**
 * The home page's list: each item's type picks its view holder (header, banner, platform rules,
 * home cards, message cards).
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    /** One row of the list. */
    data class Item(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData

    /**
     * Owned by the adapter. setItems copies the given list into it, so later changes to the
     * caller's list are not seen.
     */
    private val items = ArrayList<HomeItemViewType.ItemData>()

    /** Told when a home card's button is tapped. */
    var cardListener: HomeCardViewHolder.Listener? = null

    fun setItems(list: List<HomeItemViewType.ItemData>) {
        items.clear()
        items.addAll(list)
        // Every replace redraws all rows, with no diffing.
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next setItems.
     */
    fun getItems(): List<HomeItemViewType.ItemData> = items

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        return when (viewType) {
            ItemViewType.TYPE_HEADER -> HomeHeaderViewHolder.build(parent)
            ItemViewType.TYPE_REWARD_BANNER_CARD -> HomeBannerViewHolder.build(LayoutInflater.from(parent.context), parent)
            ItemViewType.TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(parent)
            ItemViewType.TYPE_HOME_CARD -> HomeCardViewHolder.build(parent, this)
            // All four message types use the same card holder. Any type not listed here throws
            // when its first row is created.
            ItemViewType.TYPE_MESSAGE_CARD_WEAK,
            ItemViewType.TYPE_MSG_CARD_NORMAL,
            ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
            ItemViewType.TYPE_MSG_CARD_WITH_PICTURE -> HomeMsgCardViewHolder.build(parent)
            else -> throw IllegalArgumentException("No view holder for type $viewType")
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /** A map payload (from notifyItemChanged(position, map)) is a partial update. */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts. If it is not a map, or there are no payloads, the row is
        // bound in full again.
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial != null) {
            holder.bindPartial(partial)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /**
         * Does nothing by default, so holders that do not override it ignore partial updates.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }
    }
}
