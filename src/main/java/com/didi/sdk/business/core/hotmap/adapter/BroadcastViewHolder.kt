/*
 * Binds a news broadcast panel item. The item's data is cast to BannerInfo. Its colors become a
 * rounded left-to-right gradient background, its image URL is loaded into the icon, and its text
 * is formatted with the app language for the label.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.BannerInfo
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.util.collection.CollectionUtils

/**
 * 新闻广播
 * 1. 背景色是数组
 */
class BroadcastViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val newsBroadcastContainer = itemView.findViewById<View>(R.id.ll_news_broadcast)
    private val newsBroadCastIcon = itemView.findViewById<NetImageView>(R.id.iv_news_broadcast_icon)
    private val newsBroadcastTv = itemView.findViewById<KfTextView>(R.id.tv_news_broadcast)

    /**
     * If the data is not a BannerInfo, bannerInfo is null, so the background step is skipped and
     * the icon and text calls get null.
     */
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val bannerInfo: BannerInfo? = item.getData() as? BannerInfo

        // With no colors, the container keeps its current background, which on a reused holder may
        // be one set by an earlier bind.
        if (!CollectionUtils.isEmpty(bannerInfo?.colors)) {
            // The same 12dp radius is passed for all four corners, so every corner is rounded
            // equally.
            val radius: Float = ResUtils.getDimen(R.dimen._12_dp)
            newsBroadcastContainer.background = ResUtils.gradient(
                GradientDrawable(),
                bannerInfo?.colors,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius
            )
        }
        newsBroadCastIcon.setImage(bannerInfo?.imageUrl)
        newsBroadcastTv.text =
            StringUtils.format(bannerInfo?.text, AppInfoService.getInstance().language, true)
    }

}
