/*
 * Wraps a HomeHeaderContainerView in a home-list view holder. build creates that view from the
 * parent's context. bind passes a HeaderInfo payload to it on a full bind. bindPartial forwards a
 * payload map to the same view for partial updates.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast succeeds only when the holder is made with a HomeHeaderContainerView, as build
     * does; any other itemView throws ClassCastException at construction.
     */
    private val headerView = itemView as HomeHeaderContainerView

    /**
     * Binding needs both TYPE_HEADER and a HeaderInfo payload. Any mismatch is dropped in release and
     * throws only in debug.
     */
    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // TYPE_HEADER is the home header item
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_HEADER
            && itemData.data is HomePageInfo.HeaderInfo
        ) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else if (AppInfoService.getInstance().isDebug) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_HEADER}")
        }
    }

    /**
     * Passes the map to the header view unchanged, with no type check, unlike bind.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerView.bindPartial(payloads)
    }

    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
