/*
 * Binds a reward recommendation card by casting the item's data to RewardRecommend and showing its
 * title and distance text. It passes the extra info, tags and labels to fill helpers, one for each
 * of the three containers. A tap on the navigation button sends the coordinates and title to the
 * listener, then tracks the click with the tags.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.track.HotMapTracker
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.tools.widgets.KfTextView

/**
 * Card for a reward recommendation, with a navigation button.
 */
class RewardRecommendCardViewHolder(
    itemView: View, private val listener: RecommendListAdapter.OnRecommendListListener?
): BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.reward_recommend_title_tv)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.reward_recommend_extra_info_ll)
    private val llTags = itemView.findViewById<LinearLayout>(R.id.reward_recommend_tags_ll)
    private val llLabels = itemView.findViewById<LinearLayout>(R.id.reward_recommend_labels_ll)
    private val tvDistanceDesc = itemView.findViewById<KfTextView>(R.id.reward_recommend_distance_desc_tv)
    private val tvNaviBtn = itemView.findViewById<KfTextView>(R.id.reward_recommend_navi_tv)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // If the cast fails, rewardRecommend is null: both texts are set to null and each fill
        // helper receives null.
        val rewardRecommend = item.data() as? RewardRecommend
        tvTitle.text = rewardRecommend?.title()
        tvDistanceDesc.text = rewardRecommend?.distanceDesc()

        rewardRecommend?.let {
            // The lambda captures this bind's rewardRecommend, so each tap reports the data last
            // bound here, and a null listener still lets the click be tracked.
            tvNaviBtn.setOnClickListener { _ ->
                listener?.onNavClick(MapServiceProvider.NavInfo(rewardRecommend.lat(), rewardRecommend.lng(), rewardRecommend.title()))
                HotMapTracker.clickRecommend(rewardRecommend.tags())
            }
        }

        fillExtraInfo(llExtra, rewardRecommend?.extraInfo())
        fillTags(llTags, rewardRecommend?.tags())
        fillLabels(llLabels, rewardRecommend?.labels())
    }

}
