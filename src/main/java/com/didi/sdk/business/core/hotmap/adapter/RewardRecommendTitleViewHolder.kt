/*
 * Binds a list row that shows a single header image when the item's payload is a URL string. When
 * there is no URL, the row collapses instead.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView

class RewardRecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val headerImageView =
        itemView.findViewById<NetImageView>(R.id.reward_recommend_title_icon)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A payload that is not a String yields null, and that null takes the same GONE branch as
        // an empty URL.
        val url = item.data as? String
        if (!StringUtils.isEmpty(url)) {
            headerImageView.setImage(url)
            headerImageView.visibility = View.VISIBLE
        } else {
            headerImageView.visibility = View.GONE
        }
    }

}
