/*
 * Binds the top card of the recommendation list from an XHotMapInfo payload. When the payload
 * carries a dispCenter, the navigation card is filled with its name, label icon, optional HTML
 * tip, distance, and the feature, tag and label rows. Otherwise the error card shows fixed string
 * resources. Views are looked up once at construction and reused on every bind, so each bind sets
 * the visibility of both cards explicitly.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.HotMapTrack
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.foundation.tools.TextHelper
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.didi.sdk.tools.widgets.KfTextView

/**
 * 顶卡的 ViewHolder
 */
class TopCardViewHolder(
    itemView: View,
    private val listener: RecommendListAdapter.OnRecommendListListener?
) : BaseViewHolder(itemView) {

    // 导航卡片上方导航按钮
    private val mNavIconContainer = itemView.findViewById<LinearLayout>(R.id.nav_icon_container)

    // 导航卡片
    private val mNavCard = itemView.findViewById<LinearLayout>(R.id.nav_card_content)
    /**
     * Shown in place of mNavCard when the payload has no dispCenter; exactly one of the two is
     * visible after a bind.
     */
    private val mNavCardError = itemView.findViewById<LinearLayout>(R.id.nav_card_content_error)

    // 距离
    private val mDistanceTv = itemView.findViewById<KfTextView>(R.id.distance_tv)

    // 推荐点
    private val mLocationTv = itemView.findViewById<KfTextView>(R.id.location_tv)

    /**
     * Holds the image from dispCenter.recommendLabelUrl, shown beside the location name.
     */
    private val mLocationTvIcon = itemView.findViewById<AutoFitNetImageView>(R.id.location_tv_icon)

    // 导航卡片 地点 tip
    private val mLocationTipTv = itemView.findViewById<KfTextView>(R.id.location_tip)

    /**
     * These three containers are handed to setFeatures, setTags and setLabels with extInfos,
     * recommendTags and recommendLabels respectively.
     */
    private val mLlFeatures = itemView.findViewById<LinearLayout>(R.id.ll_features)
    private val mLlTags = itemView.findViewById<LinearLayout>(R.id.ll_tags)
    private val mLlLabels = itemView.findViewById<LinearLayout>(R.id.ll_labels)

    // 导航卡片 error
    private val mNavCardErrorNameTv = itemView.findViewById<KfTextView>(R.id.nav_error_name)
    private val mNavCardErrorTipTv = itemView.findViewById<KfTextView>(R.id.nav_error_tip)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A missing or non-XHotMapInfo payload leaves hotMapInfo null, which falls through to the error
        // card instead of throwing.
        val hotMapInfo = item.data as? XHotMapInfoResponse.XHotMapInfo
        // dispCenter 非空，则是导航页
        val dispCenter = hotMapInfo?.dispCenter

        // Both branches set both card visibilities, because a reused holder may still show the
        // other card from its previous item.
        if (dispCenter != null) {
            mNavCard.visibility = View.VISIBLE
            mNavCardError.visibility = View.GONE

            // The listener is replaced on every bind, so the lambda captures the dispCenter of the
            // item currently bound rather than an earlier one.
            mNavIconContainer.setOnClickListener {
                listener?.onNavClick(
                    MapServiceProvider.NavInfo(dispCenter.lat, dispCenter.lng, dispCenter.name)
                )

                // Tracking runs even when no listener was supplied and the navigation call is
                // skipped.
                HotMapTrack.trackClick(dispCenter)
            }

            // 名称
            TextHelper.setText(mLocationTv, dispCenter.name)
            // 名称的标签
            mLocationTvIcon.setImage(dispCenter.recommendLabelUrl)
            // 导航卡片地点tip
            if (!StringUtils.isEmpty(dispCenter.extTile)) {
                // extTile is nullable, so it is read again with an empty default instead of being
                // assumed non-null after the isEmpty check.
                val tip = dispCenter.extTile ?: ""
                // The tip is wrapped into an HTML string using the app id and then parsed with
                // Html.fromHtml, so markup in the wrapped text is rendered rather than shown
                // literally.
                val colorStrFormat = StringUtils.wrapHtml(tip, AppInfoService.getInstance().appId)
                TextHelper.setText(mLocationTipTv, Html.fromHtml(colorStrFormat))
            } else {
                mLocationTipTv.visibility = View.GONE
            }

            // 距离
            TextHelper.setText(mDistanceTv, dispCenter.distDesc)

            // Features
            setFeatures(mLlFeatures, dispCenter.extInfos)
            // Tags
            setTags(mLlTags, dispCenter.recommendTags)
            // labels
            setLabels(mLlLabels, dispCenter.recommendLabels)

        } else {
            mNavCard.visibility = View.GONE
            mNavCardError.visibility = View.VISIBLE

            // The error texts come from fixed string resources, not from the payload, which may be
            // absent here.
            mNavCardErrorNameTv.text =
                TextHelper.getString(R.string.hh_hotmapv2_fragment_nav_card_error_name)
            mNavCardErrorTipTv.text =
                TextHelper.getString(R.string.hh_hotmapv2_fragment_nav_card_error_tip)
        }
    }

}
