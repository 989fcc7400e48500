/*
 * Fills the sub-rows of a hot-map card item into LinearLayouts that the subclass passes in:
 * feature lines, recommend tags and marketing labels. The feature and label builders clear the
 * parent and refill it, and all three hide the parent when the list is null or empty. Tags are
 * placed only after the parent's next global layout, once its width is known, and are packed into
 * one row by measured width. Feature icons open a bubble anchored at the icon. The fill/set/bind
 * functions simply forward to the three add methods.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.getDimension
import com.didi.sdk.foundation.tools.parseColor
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * Base holder for items typed KFPanelInfo.IMultiItemType; subclasses call these helpers while
 * binding.
 */
abstract class BaseViewHolder(itemView: View) : AbsViewHolder<KFPanelInfo.IMultiItemType>(itemView) {

    /**
     * 设置扩展信息，特色文案等
     */
    protected fun addExtInfo(parent: LinearLayout, extInfoList: List<ExtraInfo>?) {
        // Clearing first stops a recycled holder from keeping rows left over from the item it
        // showed before.
        parent.removeAllViews()
        if (extInfoList.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        // The index is used only so that rows after the first get a top gap.
        extInfoList.mapIndexed { index, it ->
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_main_card_item_feature_tag, parent, false)
            val textSplit = view.findViewById<KfTextView>(R.id.tv_feature_text)
            val textHighlightSplit = view.findViewById<KfTextView>(R.id.tv_feature_highlight_text)
            val icon = view.findViewById<NetImageView>(R.id.iv_icon)
            textSplit.text = it.text
            // The highlight view is filled only when highlightText is non-empty. For example,
            // highlightText "20" and highlightArg "%" give "20%". Otherwise the freshly inflated
            // view keeps its layout defaults.
            if (!StringUtils.isEmpty(it.highlightText)) {
                val textHighlight = if (!StringUtils.isEmpty(it.highlightArg)) {
                    it.highlightText + it.highlightArg
                } else {
                    it.highlightText
                }
                textHighlightSplit.text = textHighlight
                textHighlightSplit.setTextColor(parseColor(it.textColor, R.color.color_666666))
            }
            val bubbleText = it.bubbleText
            // The icon is shown, and made clickable, only when there is bubble text to show.
            if (!bubbleText.isNullOrEmpty()) {
                icon.visibility = View.VISIBLE
                icon.setImage(it.iconUrl)
                icon.setOnClickListener { _ ->
                    showBubble(it.bubbleText, icon)
                }
            } else {
                icon.visibility = View.GONE
            }
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            // The first row sits flush at the top, and each later row is 4dp below the one before
            // it.
            if (index > 0 && layoutParams != null) {
                layoutParams.topMargin = getDimension(R.dimen._4_dp)
            }
            parent.addView(view, layoutParams)
        }
    }

    protected fun addRecommendTag(parent: LinearLayout, tagsList: List<RecommendTag>?) {
        if (tagsList.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        // Before layout the parent's width can still be 0, so the tags are built in this callback.
        // The listener removes itself, so each call lays out tags once. Old tags stay in place
        // until the callback runs.
        parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                parent.removeAllViews()
                // Greedy fit with an example: width 300, tags 120 and 100 (each +6 margin), and a
                // last tag of 90 with no margin. 126 leaves 174, 106 leaves 68, and 90 does not
                // fit, so it is skipped. The loop keeps going, so a smaller tag later in the list
                // can still fit.
                var remainingWidth = parent.width
                val maxIndex = tagsList.size - 1
                // A 6dp gap converted to pixels, placed to the right of every tag except the last.
                val tagMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6F, itemView.context.resources.displayMetrics).toInt()
                tagsList.forEachIndexed { index, it ->
                    val tag = HotMapV2CardItemTagView(it, itemView.context)
                    val layoutParam = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (index != maxIndex) {
                        layoutParam.rightMargin = tagMargin
                    }
                    tag.layoutParams = layoutParam
                    // UNSPECIFIED specs give the tag's natural size, which is then checked against
                    // the remaining width.
                    tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val currentTagAllWidth = tag.measuredWidth + layoutParam.rightMargin// 当前tag 包括margin的宽度
                    if (currentTagAllWidth <= remainingWidth) {// 当父容器布局不了当前tag时候，将其隐藏。
                        parent.addView(tag)
                        parent.visibility = View.VISIBLE
                        remainingWidth -= currentTagAllWidth
                    }
                }
            }
        })
    }

    /**
     * 设置 营销label
     */
    protected fun addRecommendLabel(parent: LinearLayout, recommendLabels: List<RecommendLabel>?) {
        parent.removeAllViews()
        if (recommendLabels.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE
        // Entries past index 2 are skipped, so at most three labels are added.
        recommendLabels.mapIndexed { index, it ->
            if (index <= 2) {// 最多显示3个
                val tv = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false) as TextView
                tv.text = it.text
                tv.setTextColor(parseColor(it.textColor, R.color.color_666666))
                val backColor = parseColor(it.bgColor, R.color.color_666666_alpha_8)
                val radius = getDimension(R.dimen._10_dp).toFloat()
                // The same color at both ends makes a solid fill, with all four corners rounded by
                // 10dp.
                tv.background = GradientDrawable().applyGradient(backColor, backColor, GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)
                // Only labels after the first get the 6dp left gap. The first keeps its inflated
                // params.
                val layoutParam = tv.layoutParams as? ViewGroup.MarginLayoutParams
                if (index > 0) {
                    layoutParam?.leftMargin = getDimension(R.dimen._6_dp)
                    tv.layoutParams = layoutParam
                }

                parent.addView(tv)
            }
        }
    }

    /**
     * 气泡显示
     */
    protected fun showBubble(bubbleText: String?, anchorView: View) {
        // With no text, no bubble is shown.
        if (StringUtils.isEmpty(bubbleText)) {
            return
        }
        // The anchor's on-screen x is passed to show as its last argument, together with a
        // vertical offset taken from the __6_dp dimension.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val guidePop = GuidePop.Builder().setText(bubbleText).setShowArrow(true)
                .setMaxWidth(getDimension(R.dimen._198_dp))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .setOffset(0)
                .build(anchorView.context)
        guidePop.show(anchorView, 0, getDimension(R.dimen.__6_dp), location[0])
    }

    /**
     * The six functions below are plain aliases with no logic of their own: two for each of the
     * extra-info, tag and label builders.
     */
    protected fun fillExtraInfo(parent: LinearLayout, extInfoList: List<ExtraInfo>?) = addExtInfo(parent, extInfoList)

    protected fun setFeatures(parent: LinearLayout, extInfoList: List<ExtraInfo>?) = addExtInfo(parent, extInfoList)

    protected fun fillTags(parent: LinearLayout, tagsList: List<RecommendTag>?) = addRecommendTag(parent, tagsList)

    protected fun setTags(parent: LinearLayout, tagsList: List<RecommendTag>?) = addRecommendTag(parent, tagsList)

    protected fun fillLabels(parent: LinearLayout, labels: List<RecommendLabel>?) = addRecommendLabel(parent, labels)

    protected fun setLabels(parent: LinearLayout, labels: List<RecommendLabel>?) = addRecommendLabel(parent, labels)

    protected fun bindLabels(parent: LinearLayout, labels: List<RecommendLabel>?) = addRecommendLabel(parent, labels)

    /**
     * 打开引导页
     */
    protected fun openGuide(url: String?, anchorView: View) {
        // The url is handed to H5Service as given, using the anchor view's context.
        H5Service.getInstance().openUrl(anchorView.context, url)
    }
}
