package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.tools.widgets.KfTextView
import me.drakeet.multitype.ItemViewBinder

/**
 * A recommended place of the hot-map card: name, distance and a navigation button, which hands the
 * place and its position in the list to the callback. A divider follows every place but the last.
 */
class HotMapNavInfoViewBinder(context: Context, private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit) :
    ItemViewBinder<RecommendItem, HotMapNavInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_hotmap_nav_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        holder.txName.text = item.name
        holder.txDistance.text = item.distanceDesc
        // Set both ways because holders are reused; otherwise a recycled last row would keep its
        // divider hidden.
        holder.divider.visibility = if (item.isLast) View.GONE else View.VISIBLE
        // The listener is replaced on every bind, so it always captures the current item.
        holder.txNav.setOnClickListener {
            // The position is read at click time, not bind time, so it stays correct after items
            // above are added or removed.
            callback(MapServiceProvider.NavInfo(item.lat, item.lng, item.name), getPosition(holder))
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txName: KfTextView = view.findViewById(R.id.tx_name)
        val txDistance: KfTextView = view.findViewById(R.id.tx_distance)
        val txNav: KfTextView = view.findViewById(R.id.tx_nav)
        val divider: View = view.findViewById(R.id.divider)
    }
}
