/*
 * Wraps youth's Banner in a FrameLayout. The banner fills the view and is given a private adapter
 * in init. setData hands the banner a fresh copy of the caller's list, and taps go to whatever
 * listener the banner was given. Each page is a plain centred TextView, and only the item's text
 * is bound to it.
 */
package com.didi.sdk.business.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

/**
 * The home page's banner carousel, over youth's [Banner]: each page shows its item's text; a tap
 * goes to the listener set with [setOnBannerListener].
 */
class HhBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** One page of the carousel. */
    interface BannerItemData {
        fun getBannerText(): String?
        fun getBannerImageUrl(): String?
    }

    /**
     * The adapter is initialised before banner and before init runs, so it already exists when
     * init passes it to setAdapter.
     */
    private val adapter = ItemAdapter()
    private val banner = Banner<BannerItemData, ItemAdapter>(context)

    init {
        addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        banner.setAdapter(adapter)
    }

    fun setOnBannerListener(listener: OnBannerListener<BannerItemData>) {
        banner.setOnBannerListener(listener)
    }

    fun setData(items: List<BannerItemData>) {
        // Because the banner gets a new ArrayList, later changes to the caller's list do not reach
        // its data; a new setData call is needed.
        banner.setDatas(ArrayList(items))
    }

    /**
     * The adapter starts with an empty list; its data arrives only through setDatas.
     */
    private class ItemAdapter : BannerAdapter<BannerItemData, ItemAdapter.Holder>(ArrayList()) {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
            val text = TextView(parent.context)
            text.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            text.gravity = Gravity.CENTER
            return Holder(text)
        }

        override fun onBindView(holder: Holder, data: BannerItemData, position: Int, size: Int) {
            // Only the text is bound, and a null text leaves the page blank.
            holder.text.text = data.getBannerText()
        }
    }
}
