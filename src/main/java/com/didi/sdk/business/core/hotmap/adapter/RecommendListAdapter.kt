/*
 * Flattens a hot-map response and a recommend response into one list of typed rows, and picks a
 * view holder for each row by its type. setData rebuilds the whole list and then refreshes every
 * row. Each holder is bound to its row item. The listener goes only to the top card, reward card
 * and recommend card holders.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse

/**
 * The hot-map recommendation list: the top card, the broadcast row, the reward places under their
 * title and the recommended places under theirs.
 */
class RecommendListAdapter(private val listener: OnRecommendListListener?) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Rows in display order. Each row pairs a KFPanelInfo type constant with the data its holder
     * binds.
     */
    private val items = ArrayList<KFPanelInfo.IMultiItemType>()

    fun setData(hotMap: XHotMapInfoResponse?, recommend: RecommendListResponse?) {
        val info = hotMap?.data
        items.clear()
        // The top card row is added every time, even when the hot-map response or its data is
        // null, so the list never has fewer than one row.
        items.add(KFPanelInfo.Item(KFPanelInfo.TYPE_TOP_CARD, info))
        info?.banner?.let { items.add(KFPanelInfo.Item(KFPanelInfo.TYPE_BROADCAST, it)) }
        val rewards = info?.rewardRecommends.orEmpty()
        // A title row is added only when at least one card follows it. For example, two rewards
        // give three rows: the title and two cards. The recommend section below works the same
        // way.
        if (rewards.isNotEmpty()) {
            items.add(KFPanelInfo.Item(KFPanelInfo.TYPE_REWARD_TITLE, info?.rewardTitleUrl))
            rewards.mapTo(items) { KFPanelInfo.Item(KFPanelInfo.TYPE_REWARD_CARD, it) }
        }
        val places = recommend?.recommendList.orEmpty()
        if (places.isNotEmpty()) {
            items.add(KFPanelInfo.Item(KFPanelInfo.TYPE_RECOMMEND_TITLE, recommend?.title))
            places.mapTo(items) { KFPanelInfo.Item(KFPanelInfo.TYPE_RECOMMEND_CARD, it) }
        }
        notifyDataSetChanged()
    }

    /**
     * Row types are the KFPanelInfo constants 0 to 5, and each one chooses a layout in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type that is not one of the first five constants falls to the recommend card holder.
        return when (viewType) {
            KFPanelInfo.TYPE_TOP_CARD -> TopCardViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_top_card, parent, false), listener)
            KFPanelInfo.TYPE_BROADCAST -> BroadcastViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_broadcast, parent, false))
            KFPanelInfo.TYPE_REWARD_TITLE -> RewardRecommendTitleViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_reward_title, parent, false))
            KFPanelInfo.TYPE_REWARD_CARD -> RewardRecommendCardViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_reward_card, parent, false), listener)
            KFPanelInfo.TYPE_RECOMMEND_TITLE -> RecommendTitleViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_recommend_title, parent, false))
            else -> RecommendCardViewHolder(inflater.inflate(R.layout.hh_hotmapv2_item_recommend_card, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    /** Receives the place the driver chose to navigate to. */
    interface OnRecommendListListener {
        fun onNavClick(navInfo: MapServiceProvider.NavInfo)

        /**
         * onNavigate defaults to onNavClick, so an implementer that writes only onNavClick handles
         * both calls.
         */
        fun onNavigate(navInfo: MapServiceProvider.NavInfo) = onNavClick(navInfo)
    }
}
