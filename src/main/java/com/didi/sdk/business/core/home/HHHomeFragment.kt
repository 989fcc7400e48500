/*
 * Builds the home screen in code: a personal-centre button, the list and the listen card. It fills
 * the list from three independent server requests plus the message centre. Each answer is stored
 * in its own field, and onMain then rebuilds every row from all the fields. The order in which
 * answers arrive therefore does not matter, and a failed request only leaves its own part as it
 * was. Listeners registered in onViewCreated are removed in onDestroyView in reverse order, so
 * they are held only while the view exists.
 */
package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.HHHomeListAdapter.Item
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeDispatchStatus
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.viewholder.homecard.HomeCardViewHolder
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didi.sdk.business.core.home.component.widgets.listen.NetworkStateListener
import com.didi.sdk.business.core.home.model.HomeCardInfo
import com.didi.sdk.business.core.home.model.HomeDIndexResponse
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.LogUtils
import com.didi.sdk.business.core.msg.center.MsgCenter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.UiThreadHandler
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.tracklib.cache.network.NetworkManager

/**
 * The home page: a list of the header, the reward banner, the platform rules, the home cards and
 * the message cards, loaded from the server through [HomeApiRequest], then the message centre's
 * messages, with the listen-assistant card under it. While shown it redraws on each message, listens
 * to dispatch pushes and loads again when the dispatch task changes. The host activity opens the
 * personal centre when it implements [Host].
 */
class HHHomeFragment : Fragment() {

    /** The activity that holds the personal-centre drawer. */
    interface Host {
        fun openPersonalCenter()
    }

    val adapter = HHHomeListAdapter()
    private var pageInfo: HomePageInfo? = null
    private var bannerInfo: HomePageInfo.BannerInfo? = null
    private var cards: List<HomeCardInfo.Card>? = null
    private var networkManager: NetworkManager? = null
    private var networkStateListener: NetworkStateListener? = null
    /**
     * The lookup may give null when no implementation is registered, so every use goes through a
     * safe call.
     */
    private val dispatch = ServiceLoader.load(DispatchBusinessServiceProvider::class.java).get()
    /**
     * A message change carries no data. The empty change still makes onMain rebuild the rows,
     * which reads MsgCenter's current messages.
     */
    private val msgListener = Runnable { onMain {} }
    /**
     * A dispatch change reloads all three requests, not only the cards.
     */
    private val dispatchListener = HomeDispatchStatus.RefreshListener { load() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val personalCenter = Button(context)
        personalCenter.setText(R.string.hh_home_personal_center)
        // The tap does nothing when the host activity does not implement Host.
        personalCenter.setOnClickListener { (activity as? Host)?.openPersonalCenter() }
        root.addView(personalCenter, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.id = R.id.home_list
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Height 0 with weight 1 lets the list take the space left between the button and the
        // listen card.
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val listenCard = HomeV2ListenAssistantCardView(context)
        root.addView(listenCard, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // onViewCreated and onDestroyView unwrap this field with !!, so it must be set here,
        // before the view is created.
        networkStateListener = NetworkStateListener(listenCard)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A card button tap reloads only the cards and leaves the page and banner fields as they
        // are.
        adapter.cardListener = object : HomeCardViewHolder.Listener {
            override fun onCardButtonClicked() {
                loadCards()
            }
        }
        networkManager = NetworkManager(view.context).also { it.addNetworkStateListener(networkStateListener!!) }
        MsgCenter.addListener(msgListener)
        dispatch?.registerDispatchDMCListener()
        HomeDispatchStatus.getInstance().addRefreshListener(dispatchListener)
        // The first load starts only after every listener is in place.
        load()
    }

    /**
     * Teardown undoes onViewCreated in reverse order. Clearing networkManager lets the next view
     * create a fresh one.
     */
    override fun onDestroyView() {
        HomeDispatchStatus.getInstance().removeRefreshListener(dispatchListener)
        dispatch?.unRegisterDispatchDMCListener()
        MsgCenter.removeListener(msgListener)
        networkManager?.removeNetworkStateListener(networkStateListener!!)
        networkManager = null
        super.onDestroyView()
    }

    /** Asks the server for the page, the banner and the cards; each answer redraws the list. */
    fun load() {
        HomeApiRequest.doGetIndexMenu(object : NetRequestCallback<HomeDIndexResponse> {
            override fun onReceiveResponse(id: String?, value: HomeDIndexResponse?) {
                // The field is written inside onMain, so all three fields change on the main
                // thread and never race with items(). A null response clears pageInfo.
                onMain { pageInfo = value?.data }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogUtils.log("dIndex failed: ${response?.errno} ${response?.errmsg}")
            }
        })
        HomeApiRequest.doGetHomeRewardInfo(object : NetRequestCallback<HomeRewardInfo> {
            override fun onReceiveResponse(id: String?, value: HomeRewardInfo?) {
                // A response without banner items sets bannerInfo to null, and the banner row
                // disappears on the next redraw.
                onMain { bannerInfo = value?.banner?.items?.let { HomePageInfo.BannerInfo(it) } }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogUtils.log("reward banner failed: ${response?.errno} ${response?.errmsg}")
            }
        })
        // The cards are requested last, but the three answers can arrive in any order.
        loadCards()
    }

    private fun loadCards() {
        HomeApiRequest.getHomeCard(object : NetRequestCallback<HomeCardInfo> {
            override fun onReceiveResponse(id: String?, value: HomeCardInfo?) {
                onMain { cards = value?.cards }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                LogUtils.log("home card failed: ${response?.errno} ${response?.errmsg}")
            }
        })
    }

    /** Runs the change on the main thread, then redraws the list if the page is still shown. */
    private fun onMain(change: () -> Unit) {
        // An answer that arrives after the view is gone still stores its value for a later view,
        // but it does not touch the list.
        UiThreadHandler.post {
            change()
            if (view != null) {
                adapter.setItems(items())
            }
        }
    }

    /**
     * Rows follow a fixed order: header, banner, rules, cards, the page's messages, then the
     * message centre's messages. For example, a header, an empty banner, no rules, two cards and
     * one centre message give four rows.
     */
    private fun items(): List<HomeItemViewType.ItemData> {
        val items = ArrayList<HomeItemViewType.ItemData>()
        pageInfo?.header?.let { items.add(Item(ItemViewType.TYPE_HEADER, it)) }
        // A banner with null or empty items is left out instead of being shown as an empty row.
        bannerInfo?.takeIf { !it.items.isNullOrEmpty() }?.let { items.add(Item(ItemViewType.TYPE_REWARD_BANNER_CARD, it)) }
        pageInfo?.servInfo?.let { items.add(Item(ItemViewType.TYPE_PLATFORM_RULES, it)) }
        cards?.forEach { items.add(Item(ItemViewType.TYPE_HOME_CARD, it)) }
        pageInfo?.msgs?.forEach { items.add(Item(ItemViewType.TYPE_MSG_CARD_NORMAL, it)) }
        // The message centre's messages share the normal message-card type with the page's own
        // messages.
        MsgCenter.getMessages().forEach { items.add(Item(ItemViewType.TYPE_MSG_CARD_NORMAL, it)) }
        return items
    }
}
