/*
 * Binds the title row of the recommendation list and reports an exposure to HotMapTracker on every
 * bind, so a row that is rebound reports again.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.track.HotMapTracker
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.KfTextView

class RecommendTitleViewHolder(
    itemView: View
): BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.tv_title)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        HotMapTracker.expose()
        val recommendTitle = item.data() as? String
        // If the item's data is null or not a String, the safe cast yields null and the
        // nearby-hot-recommend resource text is shown.
        tvTitle.text = recommendTitle ?: ResourceUtils.getString(R.string.hh_hotmapv2_nearby_hot_recommend)
    }

}
