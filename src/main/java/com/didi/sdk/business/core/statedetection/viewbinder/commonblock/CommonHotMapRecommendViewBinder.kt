/*
 * Renders a hot map recommendation card whose body is a nested list of recommend items. When the
 * item list is null or empty, binding hides the card. Otherwise it records a show event, fills the
 * header image and more text, opens the hot map on a card click, and feeds the items into a nested
 * MultiTypeAdapter. That adapter and its items list are fields of the binder, so every holder it
 * binds shares them, and each bind replaces the shared list's contents. Taps inside the nested
 * list reach the constructor's callback with the nav info and the position.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.statistics.StateDetectionStatistics
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The callback receives the navigation info of a tapped nested item, which may be null, and that
 * item's position.
 */
class CommonHotMapRecommendViewBinder(private val mContext: Context, private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Backing list for multiTypeAdapter. It is cleared and refilled on each bind rather than
     * replaced.
     */
    private val items = ArrayList<Any>()
    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        val recommendItems = item.recommendItems
        // A null or empty list hides the card and returns before the show event, so impressions
        // are counted only for cards that list items, and a recycled holder shows no earlier card.
        if (recommendItems == null || recommendItems.isEmpty()) {
            holder.binding.card.visibility = View.GONE
            holder.binding.recyclerView.visibility = View.GONE
            return
        }

        StateDetectionStatistics.hotMapRecommend.onShow()
        // Maps each RecommendItem row to HotMapNavInfoViewBinder, whose taps are passed straight
        // on to callback.
        multiTypeAdapter.register(StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
                HotMapNavInfoViewBinder(mContext) { navInfo: MapServiceProvider.NavInfo?, position: Int ->
                    callback.invoke(navInfo, position)
                })

        with(holder.binding) {
            card.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            NetImageView.loadImage(image, item.imageUrl)
            txHeadMore.text = item.moreText
            card.setOnClickListener {
                StateDetectionStatistics.hotMapRecommend.onClick()
                HotMapApi.getInstance().openHotMap(mContext)
            }
            recyclerView.layoutManager = KfLinearLayoutManager(mContext)
            recyclerView.isFocusableInTouchMode = false
            recyclerView.adapter = multiTypeAdapter
            items.clear()
            // With three items, indices 0 and 1 get false and index 2 gets true.
            recommendItems.forEachIndexed { index, recommendItem ->
                // true only for the last item
                recommendItem.isLast = index == recommendItems.lastIndex
            }
            items.addAll(recommendItems)
            multiTypeAdapter.items = items
            // A full refresh is used because the whole contents of the list may have changed since
            // the last bind.
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    private val multiTypeAdapter = MultiTypeAdapter()

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
