/*
 * Binds one recommended-point card in the hot-map list: it shows the item's title and distance,
 * and it wires a navigate button. It also shows an optional RF tag with colors, icons and a guide
 * link, shows content labels, and reports exposure. Every part is reset or hidden on each bind, so
 * a recycled view never shows stale content.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.track.RecommendTracker
import com.didi.sdk.foundation.tools.createGradientDrawable
import com.didi.sdk.foundation.tools.getColor
import com.didi.sdk.foundation.tools.getDimension
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 推荐点卡片 ViewHolder
 */
class RecommendCardViewHolder(
    itemView: View,
    private val listener: RecommendListAdapter.OnRecommendListListener?
) : BaseViewHolder(itemView) {

    /**
     * Views are looked up once when the holder is built, then reused for every item it binds.
     */
    private val titleTv: KfTextView = itemView.findViewById(R.id.tv_title)
    private val distanceTv: KfTextView = itemView.findViewById(R.id.tv_distance_desc)
    private val rfTagLayout: LinearLayout = itemView.findViewById(R.id.layout_rf_tag)
    private val rfIcon: NetImageView = itemView.findViewById(R.id.iv_rf_icon)
    private val rfText: KfTextView = itemView.findViewById(R.id.tv_rf_text)
    private val rfHighlightText: KfTextView = itemView.findViewById(R.id.tv_rf_highlight_text)
    private val guideIcon: NetImageView = itemView.findViewById(R.id.iv_rf_guide_icon)
    private val labelsLayout: LinearLayout = itemView.findViewById(R.id.ll_labels)
    private val naviBtn: KfTextView = itemView.findViewById(R.id.tv_navi_btn)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // The safe cast gives null for other item types, and the title and distance are then
        // cleared to null.
        val data = item.data as? RecommendListResponse.RecommendItem

        titleTv.text = data?.title
        distanceTv.text = data?.distanceDesc

        // 导航按钮：通知监听方发起导航并上报点击
        naviBtn.setOnClickListener(null)
        // The listener was cleared just above, so with null data a recycled view keeps no handler
        // from its previous item.
        data?.let { recommend ->
            naviBtn.setOnClickListener {
                // Navigation goes to the item's lat, lng and title; with no listener, the click is
                // still tracked.
                listener?.onNavigate(MapServiceProvider.NavInfo(recommend.lat, recommend.lng, recommend.title))
                RecommendTracker.trackNaviClick(recommend)
            }
        }

        // ── RF 倍率标签 ──────────────────────────────────────────
        val naviInfo = data?.naviInfo
        // The whole RF tag is shown only when naviInfo is present and hidden otherwise.
        if (naviInfo != null) {
            rfTagLayout.visibility = View.VISIBLE

            // 用 createGradientDrawable 动态创建背景，四周统一 cornerRadius=10dp
            val bgColor = getColor(naviInfo.bgColor, R.color.color_fff2fa)
            val radius = getDimension(R.dimen._10_dp)
            // The same color is passed as both gradient ends, giving a flat fill, so the
            // LEFT_RIGHT orientation has no visible effect.
            rfTagLayout.background = createGradientDrawable(
                GradientDrawable(),
                bgColor, bgColor,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius, radius, radius, radius
            )

            rfIcon.setImage(naviInfo.imageUrl)
            rfText.text = naviInfo.text
            rfText.setTextColor(getColor(naviInfo.textColor, R.color.color_ff40b6))
            rfHighlightText.text = naviInfo.highlightText
            rfHighlightText.setTextColor(getColor(naviInfo.highlightColor, R.color.color_ff00a0))

            // The icon is shown only when guideUrl is non-empty, though its image comes from
            // guideIconUrl.
            if (!naviInfo.guideUrl.isNullOrEmpty()) {
                guideIcon.visibility = View.VISIBLE
                guideIcon.setImage(naviInfo.guideIconUrl)
                guideIcon.setOnClickListener {
                    openGuide(naviInfo.guideUrl, guideIcon)
                }
            } else {
                guideIcon.visibility = View.GONE
            }
        } else {
            rfTagLayout.visibility = View.GONE
        }

        // ── 内容标签 ─────────────────────────────────────────────
        bindLabels(labelsLayout, data?.labels)

        // ── 曝光埋点 ─────────────────────────────────────────────
        RecommendTracker.trackExposure(data)
    }
}
