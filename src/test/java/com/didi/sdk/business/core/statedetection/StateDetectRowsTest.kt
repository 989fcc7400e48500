/*
 * Lays state-detection rows out in a real RecyclerView through MultiTypeAdapter and drives their
 * binders by clicking bound views. Each test clears the recorded events, builds the list,
 * registers the binders under test and reads the bound holder at an adapter position. Taps are
 * checked through the activity they start, the events they record or a callback. The hot-map test
 * also rebinds its holder with an empty card.
 */
package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapState
import com.didi.sdk.business.core.hotmap.api.HotMapManager
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemNoNetLayoutBinding
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.HotMapNavInfoViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.location.LocationBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network.NetWorkBlockViewBinder
import com.didichuxing.omega.sdk.init.OmegaSDK
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Covers the network block, the limit and location blocks that share one data class, and the
 * hot-map recommendation card.
 */
@RunWith(RobolectricTestRunner::class)
class StateDetectRowsTest {

    /**
     * Holders exist only after a measure and layout pass, so the list gets a fixed 1080 by 1920
     * size and is laid out at once; otherwise findViewHolderForAdapterPosition would return null.
     */
    private fun layout(items: Items, register: MultiTypeAdapter.() -> Unit): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter(items)
        adapter.register()
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Pairs each recorded event id with its button attribute, which is null for events without
     * one.
     */
    private fun events() = OmegaSDK.getRecorded().map { it.eventId to it.allAttrs["button"] }

    @Test
    fun noNetworkRowOpensWirelessSettingsAndReportsTheTap() {
        OmegaSDK.clear()
        val rv = layout(Items(listOf(StateDetectNoNet("t", "c")))) {
            register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        }
        val binding = (rv.findViewHolderForAdapterPosition(0) as NetWorkBlockViewBinder.ViewHolder).binding
        assertEquals("t", binding.txTitle.text.toString())
        assertEquals("c", binding.txContent.text.toString())
        assertEquals("网络设置", binding.btSetting.text.toString())
        // The tap is expected to open wireless settings and to leave two events: first one with no
        // button attribute, then the click carrying the button's text.
        binding.btSetting.performClick()

        val app = RuntimeEnvironment.getApplication()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(listOf("hh_state_detect_sw" to null, "hh_state_detect_ck" to "网络设置"), events())
    }

    @Test
    fun strongRowsLimitHidesButtonAndLocationOpensLocationSettings() {
        OmegaSDK.clear()
        val items = Items(listOf(
            StateDetectBean.StrongInfo(2, "limit", "wait"),
            StateDetectBean.StrongInfo(3, "loc", "on", StateDetectBean.Button("open"))))
        val rv = layout(items) {
            // One data class feeds two binders: the linker gives type 3 to the location binder and
            // every other type to the limit binder, so the type-2 row gets the limit one.
            register(StateDetectBean.StrongInfo::class.java)
                .to(DriverListenStatusLimitViewBinder(), LocationBlockViewBinder())
                .withClassLinker { _, info -> if (info.type == 3) LocationBlockViewBinder::class.java else DriverListenStatusLimitViewBinder::class.java }
        }
        val limit: HhStateDetectionItemStrongButtonStateDetectLayoutBinding =
            (rv.findViewHolderForAdapterPosition(0) as DriverListenStatusLimitViewBinder.ViewHolder).binding
        // This row was built without a Button, and its setting button is expected to be hidden.
        assertEquals(View.GONE, limit.btSetting.visibility)
        val loc = (rv.findViewHolderForAdapterPosition(1) as LocationBlockViewBinder.ViewHolder).binding
        assertEquals("open", loc.txButton.text.toString())
        assertEquals(View.VISIBLE, loc.txButton.visibility)
        loc.txButton.performClick()

        val app = RuntimeEnvironment.getApplication()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals("open", events().last().second)
    }

    @Test
    fun hotMapCardListsPlacesHandsOnANavTapAndOpensTheHotMap() {
        OmegaSDK.clear()
        val navs = ArrayList<Pair<String?, Int>>()
        val data = RecommendData(listOf(RecommendData.RecommendItem("A", "1km", 1.0, 2.0),
            RecommendData.RecommendItem("B", "2km", 3.0, 4.0)), "", "more")
        val rv = layout(Items(listOf(data))) {
            register(RecommendData::class.java,
                CommonHotMapRecommendViewBinder(RuntimeEnvironment.getApplication()) { nav, i -> navs.add("${nav?.name} ${nav?.lat} ${nav?.lng}" to i) })
        }
        val binding = (rv.findViewHolderForAdapterPosition(0) as CommonHotMapRecommendViewBinder.ViewHolder).binding
        assertEquals("more", binding.txHeadMore.text.toString())
        val places = (0..1).map { binding.recyclerView.findViewHolderForAdapterPosition(it) as HotMapNavInfoViewBinder.ViewHolder }
        assertEquals(listOf("A", "B"), places.map { it.txName.text.toString() })
        // The divider shows under the first place and is hidden under the last one.
        assertEquals(listOf(View.VISIBLE, View.GONE), places.map { it.divider.visibility })
        places[1].txNav.performClick()
        assertEquals(listOf("B 3.0 4.0" to 1), navs)

        // A card tap is expected to show the hot map through its shared manager and to record the
        // block-click event last.
        binding.card.performClick()
        assertEquals(MapState.Status.SHOWN, HotMapManager.getInstance().mapState)
        assertEquals("hh_state_detect_block_ck", OmegaSDK.getRecorded().last().eventId)

        // The same holder bound to a card with nothing to list shows none of the earlier card.
        (rv.adapter as MultiTypeAdapter).items = Items(listOf(RecommendData(emptyList(), "", "none")))
        // Passing a payload makes the change rebind the existing holder in place, so the binding
        // captured earlier belongs to the rebound row.
        rv.adapter!!.notifyItemChanged(0, "rebind")
        // The change applies on the next layout pass, so the list is measured and laid out again
        // before visibility is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.card.visibility, binding.recyclerView.visibility))
    }
}
