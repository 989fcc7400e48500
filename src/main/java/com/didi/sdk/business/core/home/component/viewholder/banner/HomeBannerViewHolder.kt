/*
 * Shows the home list's reward banner carousel, reports exposure for its items and opens the
 * target of a tapped banner. Full and partial binds both go through refresh. refresh logs every
 * item and then gives the carousel a new list only when the items differ from the cached copy. The
 * holder registers itself as the carousel's click listener at construction, so taps reach
 * OnBannerClick. OnBannerClick logs and tracks the tap before opening the link.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppletService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.H5Service
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.LogUtils
import com.didi.sdk.business.core.home.util.TrackUtils
import com.didi.sdk.business.view.banner.HhBannerView
import com.didi.sdk.tools.utils.ClickUtils
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList

class HomeBannerViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView), OnBannerListener<HhBannerView.BannerItemData> {
    private val mBannerView = itemView.findViewById<HhBannerView>(R.id.iv_reward_banner)
    /**
     * Copy of the items last given to the carousel, compared in refresh to skip redundant setData
     * calls.
     */
    private val mBannerList: MutableList<HhBannerView.BannerItemData> = ArrayList()

    init {
        mBannerView.setOnBannerListener(this)
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Partial updates carry banner info under the "dt" key. A missing key or null value leaves
        // the view as it is.
        val bannerInfo = payloads["dt"]
        if (bannerInfo != null) {
            refresh(bannerInfo as HomePageInfo.BannerInfo)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        if (itemData.type != HomeItemViewType.ItemViewType.TYPE_REWARD_BANNER_CARD) {
            val msg = "The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_REWARD_BANNER_CARD}"
            // Debug builds throw so a wrong type fails loudly. Release builds only show a toast
            // and keep whatever was bound before.
            if (AppInfoService.getInstance().isDebug) {
                throw IllegalStateException(msg)
            } else {
                ToastService.getInstance().show(msg)
            }
        } else {
            refresh(itemData.data as HomePageInfo.BannerInfo)
        }
    }

    private fun refresh(bannerInfo: HomePageInfo.BannerInfo) {
        // Exposure and impression tracking run before the equality check, so every bind reports
        // again even when the items are unchanged. Null items report nothing.
        bannerInfo.items?.forEach {
            val data = it.logData as MutableMap<String, Any>
            LogUtils.reportExposure(
                data,
                "",
                LocationService.getInstance().getCityId(),
                DriverInfoService.getInstance().getDriverId()
            )
            TrackUtils.track(it.impTracks)
        }
        // List equality compares element by element, so rebinding equal items returns here. Null
        // items never equal the cached list, so they clear the carousel.
        if (mBannerList == bannerInfo.items) {
            return
        }
        mBannerList.clear()
        bannerInfo.items?.let {
            mBannerList.addAll(it)
        }
        mBannerView.setData(mBannerList)
    }

    override fun OnBannerClick(itemData: HhBannerView.BannerItemData, position: Int) {
        // Rapid repeat taps are dropped before any logging or navigation.
        if (ClickUtils.isFastClick()) return

        val item = (itemData as HomeRewardInfo.Banner.Item)
        LogUtils.reportClick(item.logData as MutableMap<String, Any>, "")
        TrackUtils.track(item.clickTracks)
        // Only "h5" and "applets" open something. Other types are still logged and tracked.
        when (item.jumpUrlType) {
            "h5" -> H5Service.getInstance().openUrl(itemView.context, item.jumpUrl)
            "applets" -> AppletService.getInstance().openApplet(item.jumpUrl)
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.hh_home_layout_reward_banner_carousel_item
        /**
         * Inflates without attaching, leaving attachment to the list. The root may be null.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeBannerViewHolder {
            return HomeBannerViewHolder(
                layoutInflater.inflate(LAYOUT_ID, root, false)
            )
        }
    }
}
