/*
 * Builds RecommendListAdapter from a hot-map response and a recommend-list response, lays it out
 * in a real RecyclerView, and checks which view holder each row gets, what the rows show and what
 * their clicks do. Every navigation click goes through the listener into navs and is also logged
 * as an analytics click event. A second test passes an empty hot-map response and checks that the
 * top card falls back to its error view.
 */
package com.didi.sdk.business.core.hotmap

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.adapter.BroadcastViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendCardViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendListAdapter
import com.didi.sdk.business.core.hotmap.adapter.RecommendTitleViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RewardRecommendCardViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RewardRecommendTitleViewHolder
import com.didi.sdk.business.core.hotmap.adapter.TopCardViewHolder
import com.didi.sdk.business.core.hotmap.mode.BannerInfo
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendListAdapterTest {

    /**
     * Each navigation click is appended as latitude, longitude and place name, in click order.
     */
    private val navs = ArrayList<Triple<Double, Double, String?>>()

    /**
     * Measures and lays the list out at 1080 by 8000 so every row is bound and reachable through
     * findViewHolderForAdapterPosition.
     */
    private fun layout(hotMap: XHotMapInfoResponse?, recommend: RecommendListResponse?): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = RecommendListAdapter(object : RecommendListAdapter.OnRecommendListListener {
            override fun onNavClick(navInfo: MapServiceProvider.NavInfo) {
                navs.add(Triple(navInfo.lat, navInfo.lng, navInfo.name))
            }
        })
        // The data is set before the adapter is attached, so the first layout already sees every
        // row.
        adapter.setData(hotMap, recommend)
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return rv
    }

    /**
     * Fails with a null error if position i was not laid out.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun responsesBindEveryRowAndNavClicksHandOnThePlace() {
        OmegaSDK.clear()
        // The dispatch centre feeds the top card: its extTile becomes the tip text, its one extra
        // info becomes the feature row, and its two labels become the label row.
        val center = XHotMapInfoResponse.DispCenter(30.1, 120.2, "West Station", extTile = "busy {now}", distDesc = "2km",
            extInfos = listOf(ExtraInfo("Orders", "+20", "%", bubbleText = "why")), recommendLabels = listOf(RecommendLabel("hot"), RecommendLabel("new")))
        val hotMap = XHotMapInfoResponse(XHotMapInfoResponse.XHotMapInfo(center, BannerInfo(listOf("#FF0000", "#00FF00"), text = " news "),
            rewardRecommends = listOf(RewardRecommend("Mall", "1km", 30.3, 120.4))))
        val guide = RecommendListResponse.NaviInfo(text = "x1.5", guideUrl = "https://guide.example/rate")
        val recommend = RecommendListResponse("Nearby", listOf(RecommendListResponse.RecommendItem("Park", "3km", 30.5, 120.6, guide)))
        val rv = layout(hotMap, recommend)

        // Six rows in order: top card, broadcast, reward title, reward card, recommend title,
        // recommend card.
        assertEquals(listOf(TopCardViewHolder::class, BroadcastViewHolder::class, RewardRecommendTitleViewHolder::class,
            RewardRecommendCardViewHolder::class, RecommendTitleViewHolder::class, RecommendCardViewHolder::class),
            (0..5).map { rv.findViewHolderForAdapterPosition(it)!!::class })
        val top = rv.row(0)
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.nav_card_content).visibility)
        assertEquals(View.GONE, top.findViewById<View>(R.id.nav_card_content_error).visibility)
        assertEquals("West Station", top.text(R.id.location_tv))
        // The braces are dropped from busy {now}, leaving busy now.
        assertEquals("busy now", top.text(R.id.location_tip))
        val feature = top.findViewById<LinearLayout>(R.id.ll_features).getChildAt(0)
        // The highlight text joins the value +20 and the unit %.
        assertEquals("+20%", feature.text(R.id.tv_feature_highlight_text))
        feature.findViewById<View>(R.id.iv_icon).performClick()
        // Tapping the icon of a feature that has bubbleText shows a popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
        assertEquals(2, top.findViewById<LinearLayout>(R.id.ll_labels).childCount)
        // The broadcast text " news " is trimmed to news.
        assertEquals("news", rv.row(1).text(R.id.tv_news_broadcast))
        // Row 2, the reward title, is laid out but hidden.
        assertEquals(View.GONE, rv.row(2).visibility)
        assertEquals("Nearby", (rv.row(4) as TextView).text.toString())

        // One navigation click for each row kind: top card, reward card, recommend card.
        top.findViewById<View>(R.id.nav_icon_container).performClick()
        rv.row(3).findViewById<View>(R.id.reward_recommend_navi_tv).performClick()
        rv.row(5).findViewById<View>(R.id.tv_navi_btn).performClick()
        assertEquals(listOf(Triple(30.1, 120.2, "West Station"), Triple(30.3, 120.4, "Mall"), Triple(30.5, 120.6, "Park")), navs)
        // The click events are logged in the same order as the clicks.
        assertEquals(listOf("hh_hotmap_top_nav_ck", "hh_hotmap_reward_nav_ck", "hh_hotmap_recommend_nav_ck"),
            OmegaSDK.getRecorded().map { it.eventId }.filter { it.endsWith("_ck") })

        // The rate guide icon opens the item's guideUrl as the data of a started activity.
        rv.row(5).findViewById<View>(R.id.iv_rf_guide_icon).performClick()
        assertEquals("https://guide.example/rate",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun withoutDispatchCentreTheTopCardShowsTheErrorCard() {
        // An empty hot-map response with no recommend list still produces a top row.
        val top = layout(XHotMapInfoResponse(), null).row(0)
        assertEquals(View.GONE, top.findViewById<View>(R.id.nav_card_content).visibility)
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.nav_card_content_error).visibility)
        assertEquals("暂无推荐地点", top.text(R.id.nav_error_name))
    }
}
