/*
 * Binds one point-of-interest search result into a RecyclerView row, showing either a single
 * EnglishTextView or a name view with a separate tag label, depending on the language code. The
 * adapter calls setItem on every bind and may also call setMarginBottom and
 * setOnItemClickListener, which both act on the row's LinearLayout. A selected item gets a
 * different row background and an orange name color instead of black. On the non-English path, the
 * name's maximum width is worked out after layout so that a shown tag fits beside it.
 */
package com.sdk.address.address.confirm.search.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.util.DensityUtils
import com.sdk.address.util.TagStyleUtils
import com.sdk.address.widget.EnglishTextView

class SearchItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.search_guidecard_address_item, parent, false)
) {
    private val nameTv: TextView = itemView.findViewById(R.id.search_item_name)
    private val labelTv: TextView = itemView.findViewById(R.id.search_item_label)
    private val enTv: EnglishTextView = itemView.findViewById(R.id.en_tv)
    private val itemLayout: LinearLayout = itemView.findViewById(R.id.search_item_layout)

    /**
     * If poiAddress or its poi is null, nothing changes, so a reused row keeps the views from its
     * previous bind. Only the exact string "en-US" picks the English branch; null and every other
     * code take the second branch.
     */
    fun setItem(poiAddress: PoiAddress?, lang: String?) {
        poiAddress?.poi?.let { derivedPoi ->

            if (TextUtils.equals(lang, "en-US")) {
                enTv.setVisibility(View.VISIBLE)
                nameTv.setVisibility(View.GONE)
                labelTv.setVisibility(View.GONE)
                enTv.setContentTextSize(itemView.resources.getDimensionPixelOffset(R.dimen.poi_one_address_text_normal))
                enTv.setContentTextColor(Color.parseColor("#000000"))
                // A null display name becomes an empty string here, while the other branch passes
                // it to setText unchanged.
                enTv.setContent(SpannableString(derivedPoi.base_info.displayname ?: ""))

                if (derivedPoi.extend_info?.recTag != null) {
                    enTv.setShowTag(true)
                    enTv.setTagContent(derivedPoi.extend_info.recTag.name)
                    enTv.setTagTextSize(itemView.resources.getDimensionPixelSize(R.dimen.poi_one_address_text_tag))
                    enTv.setTagTextColor(derivedPoi.extend_info.recTag.contentColor)
                    enTv.setTagStrokeColor(derivedPoi.extend_info.recTag.borderColor)
                    enTv.setTagStrokeWidth(derivedPoi.extend_info.recTag.borderWidth.toInt())
                    enTv.setTagBgColor(derivedPoi.extend_info.recTag.backgroundColor)
                } else {
                    enTv.setShowTag(false)
                }
                if (poiAddress.isSelected) {
                    itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
                    // This replaces the black content color set just above, so the selection check
                    // has to stay after that setter.
                    enTv.setContentTextColor(Color.parseColor("#FF7741"))
                } else {
                    itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
                    enTv.setContentTextColor(Color.parseColor("#000000"))
                }
                enTv.applyStyle()
            } else {
                enTv.setVisibility(View.GONE)
                nameTv.setVisibility(View.VISIBLE)
                nameTv.setText(derivedPoi.base_info.displayname)
                if (derivedPoi.extend_info?.recTag != null) {
                    labelTv.setVisibility(View.VISIBLE)
                    labelTv.setText(derivedPoi.extend_info.recTag.name)
                    TagStyleUtils.setTextColor(labelTv, derivedPoi.extend_info.recTag.contentColor)
                    // mutate() lets the color and stroke changes apply to this label's drawable
                    // alone rather than to a shared drawable state. The cast throws if the layout
                    // gives the label a background that is not a GradientDrawable.
                    val labelTvBg: GradientDrawable = labelTv.background.mutate() as GradientDrawable
                    TagStyleUtils.setBgColor(labelTvBg, derivedPoi.extend_info.recTag.backgroundColor)
                    TagStyleUtils.setStroke(
                        labelTvBg, derivedPoi.extend_info.recTag.borderWidth.toInt(),
                        derivedPoi.extend_info.recTag.borderColor
                    )
                    labelTv.setBackground(labelTvBg)
                } else {
                    labelTv.setVisibility(View.GONE)
                    // This clears any smaller maxWidth that a recycled row kept from an earlier
                    // item with a tag.
                    nameTv.maxWidth = Int.MAX_VALUE
                }
                if (poiAddress.isSelected) {
                    itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
                    nameTv.setTextColor(Color.parseColor("#FF7741"))
                } else {
                    itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
                    nameTv.setTextColor(Color.parseColor("#000000"))
                }
                // Limit the name width so the tag label fits beside it
                nameTv.post {
                    // The posted block runs after layout, so the width is already measured. For
                    // example, a width of 1000 px, a label text width of 120 px and 34 dp at
                    // density 3 (102 px) give a maxWidth of 1000 − 120 − 102 = 778.
                    val width: Int = itemLayout.width
                    val labelSpacing: Int = DensityUtils.dp2px(itemView.context, 34f)
                    derivedPoi.extend_info?.recTag?.let {
                        // Tag width is only subtracted when the label is shown; without a tag the
                        // name's maxWidth is lifted above.
                        if (labelTv.visibility == View.VISIBLE) {
                            // Any exception here is swallowed, and the name keeps whatever
                            // maxWidth it had before.
                            try {
                                val labelTextWidth: Float = labelTv.paint.measureText(it.name)
                                // measureText measures only the label's text with the label's
                                // paint, so the label's padding is not part of this subtraction.
                                nameTv.maxWidth = width - labelTextWidth.toInt() - labelSpacing
                            } catch (e: Exception) {
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 设置底部间距
     */
    fun setMarginBottom(marginBottom: Float) {
        // The cast assumes that itemLayout sits inside a LinearLayout. The params object is
        // changed in place, and no relayout is requested here.
        val lp: LinearLayout.LayoutParams =
            itemLayout.getLayoutParams() as LinearLayout.LayoutParams
        // Fractional pixels are truncated, so 12.7 becomes 12.
        lp.bottomMargin = marginBottom.toInt()
    }

    fun setOnItemClickListener(onClickListener: View.OnClickListener?) {
        // Passing null clears the listener on the row layout.
        itemLayout.setOnClickListener(onClickListener)
    }
}
