/*
 * Runs MainActivity against a MockWebServer that answers the home page's index, banner and card
 * requests with fixed JSON, then checks what the home list renders and where each click leads.
 * Every request path is recorded so that tests can wait for background requests such as impression
 * pixels. waitFor idles the main looper between checks because replies arrive on other threads.
 * Other tests cover the banner holder's type check in debug and release, the personal-centre
 * drawer, the listen card's reaction to network and overlay permission, and small home helpers.
 */
package com.didi.sdk.business.core.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeBannerViewHolder
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didi.sdk.business.core.home.component.widgets.listen.NetworkStateListener
import com.didi.sdk.business.core.home.component.widgets.listen.SuspendedWindowPermissionCallback
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeMarketPopupUtil
import com.didi.sdk.business.core.home.util.HomeTimeConvertUtils
import com.didi.sdk.business.core.home.util.UrlBuilder
import com.didichuxing.apollo.sdk.ApolloStore
import com.peltelin.driver.app.MainActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    /**
     * One server per test, started in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Written on the server's dispatch thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                paths.add(path)
                // Known endpoints get fixed bodies whose links point back at this server, and any
                // other path gets a bare errno 0 success, so unrelated requests do not fail.
                val body = when (path) {
                    "/biz-api/v1/driver/dIndex/index" -> """{"errno":0,"data":{"header":{"title":"Hello driver","subTitle":"Sub"},
                        "servInfo":{"title":"Rules","text":"Read them","url":"${url("/rules")}"},
                        "msgs":[{"mTitle":"Msg title","mText":"Msg text","mPortalUrl":"${url("/portal")}",
                                 "mActionButton":{"mText":"Go","mUrl":"${url("/button")}"}}]}}"""
                    "/biz-api/v1/driver/dGetIndexActs/index" -> """{"errno":0,"banner":{"items":[{"title":"Banner one",
                        "jumpUrlType":"h5","jumpUrl":"${url("/b1")}","logData":{"k":"v"},"impTracks":["${url("/imp")}"]}]}}"""
                    "/dGetHomeCard" -> """{"errno":0,"cards":[{"title":"Card title","text":"Card text",
                        "action":{"url":"${url("/card")}"},"buttons":[{"title":"Open card","tracking":{"data":"t1"}}]}]}"""
                    else -> """{"errno":0}"""
                }
                return MockResponse().setBody(body)
            }
        }
        server.start()
        // Routes the app's requests to this server.
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        // In debug a banner type mismatch throws; one test switches debug off to see the toast
        // that replaces the exception.
        AppInfoService.getInstance().setDebug(true)
    }

    @After
    fun tearDown() {
        server.shutdown()
        AppInfoService.getInstance().setDebug(null)
    }

    private fun url(path: String) = server.url(path).toString()
    /**
     * Takes the next started activity off the application's queue and returns its data URI, or
     * null when nothing was started.
     */
    private fun opened() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString

    /**
     * Collects every TextView under v, depth first, into out.
     */
    private fun texts(v: View, out: MutableList<TextView> = ArrayList()): MutableList<TextView> {
        if (v is TextView) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Checks every 20 ms for up to 10 seconds, idling the main looper each round so callbacks
     * posted from network threads run, and fails naming what it waited for.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun homePageLoadsFromServerAndEachItemClickOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.findFragmentByTag("home") as HHHomeFragment
        // Five items come from the three mocked responses: header, reward banner, platform rules,
        // home card and one normal message.
        waitFor("the five home items") { home.adapter.itemCount == 5 }
        assertEquals(
            listOf(ItemViewType.TYPE_HEADER, ItemViewType.TYPE_REWARD_BANNER_CARD, ItemViewType.TYPE_PLATFORM_RULES,
                ItemViewType.TYPE_HOME_CARD, ItemViewType.TYPE_MSG_CARD_NORMAL),
            home.adapter.getItems().map { it.type })
        val decor = activity.window.decorView
        // A fixed 1080 by 4000 measure and layout makes the list bind its rows so that their texts
        // can be found.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 4000)
        val shown = texts(decor)
        val byText = shown.associateBy { it.text.toString() }
        // Each text comes from a mocked body, so finding it shows the response reached its row.
        for (t in listOf("Hello driver", "Sub", "Rules", "Banner one", "Card title", "Msg title", "Go", "Open card")) {
            assertTrue("$t is shown in ${shown.map { it.text }}", byText.containsKey(t))
        }

        (byText.getValue("Rules").parent as View).performClick()
        // The rules row's click opened its url; the card button, the message row and its Go button
        // below are checked the same way against their own mocked links.
        assertEquals(url("/rules"), opened())
        (byText.getValue("Open card") as Button).performClick()
        assertEquals(url("/card"), opened())
        (byText.getValue("Msg title").parent as View).performClick()
        assertEquals(url("/portal"), opened())
        (byText.getValue("Go") as Button).performClick()
        assertEquals(url("/button"), opened())

        val list = decor.findViewById<RecyclerView>(R.id.home_list)
        val banner = list.findViewHolderForAdapterPosition(1) as HomeBannerViewHolder
        val item = (home.adapter.getItems()[1].data as com.didi.sdk.business.core.home.model.HomePageInfo.BannerInfo).items!![0]
        // The banner click is invoked directly with the first banner item, and that item's jumpUrl
        // is what gets opened.
        banner.OnBannerClick(item, 0)
        assertEquals(url("/b1"), opened())
        // The impression track URL is requested in the background, so the test waits until the
        // server has seen it.
        waitFor("the banner's impression pixel") { paths.contains("/imp") }
    }

    @Test
    fun bannerWithAnotherTypeFailsInDebugAndOnlyToastsInRelease() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val holder = HomeBannerViewHolder.build(activity.layoutInflater, null)
        // Type 11 against a holder that expects 12.
        val wrong = HHHomeListAdapter.Item(11, null)
        try {
            // In debug the mismatch throws IllegalStateException; reaching the next line fails the
            // test.
            holder.bind(wrong, 0)
            throw AssertionError("a mismatched type must throw in debug")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("expect type is 12"))
        }
        AppInfoService.getInstance().setDebug(false)
        holder.bind(wrong, 0)
        // With debug off, the same message is shown as a toast instead.
        assertEquals("The type(11) mismatch, expect type is 12", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun personalCenterDrawerAddsItsFragmentOnceAndHidesItOnClose() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openPersonalCenter()
        shadowOf(Looper.getMainLooper()).idle()
        val fm = activity.supportFragmentManager
        // Opening the personal centre adds a fragment tagged personal_center and shows it.
        val pc = fm.findFragmentByTag("personal_center")!!
        assertTrue(pc.isAdded && !pc.isHidden)
        val drawer = activity.personalCenterDrawer
        drawer.onDrawerOpened(pc.requireView())
        assertEquals(false, drawer.onBackPressed())
        drawer.onDrawerClosed(pc.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pc.isHidden)
        assertEquals(true, drawer.onBackPressed())
        activity.openPersonalCenter()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening again shows the hidden fragment instead of adding a second one.
        assertEquals(1, fm.fragments.count { it.tag == "personal_center" })
        assertTrue(!pc.isHidden)
    }

    @Test
    fun backWhileThePersonalCenterIsOpenClosesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.home_drawer_layout)
        // The drawer slides as it is drawn, frame by frame.
        fun slide() = repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Drawing each frame to a 1 by 1 bitmap drives the slide; 60 frames of 16 ms come to
            // about one second.
            activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
        activity.openPersonalCenter()
        slide()
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        // Back with the drawer open closes it and hides the fragment instead of finishing the
        // activity.
        activity.onBackPressed()
        slide()
        assertTrue(!drawerLayout.isDrawerOpen(GravityCompat.START))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("personal_center")!!.isHidden)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun listenCardReactsToNetworkAndOverlayPermission() {
        val context = RuntimeEnvironment.getApplication()
        val card = HomeV2ListenAssistantCardView(context)
        val listener = NetworkStateListener(card)
        val top = card.findViewById<View>(R.id.listen_assistant_top_view)
        val normal = card.findViewById<View>(R.id.listen_card_normal)

        // While offline, a network that becomes available shows the top view.
        OnlineStateBusinessService.getInstance().setOnline(false)
        listener.onAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, top.visibility)

        // While online, the top and normal views are hidden, the current scene is set to 32 and a
        // guide request goes out.
        OnlineStateBusinessService.getInstance().setOnline(true)
        listener.onAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, top.visibility)
        assertEquals(View.GONE, normal.visibility)
        assertEquals(32, SidecarShowConfig.currentScene)
        waitFor("the scene's guide request") { paths.contains("/dGetActivityInfo") }
        // Losing the network shows both views again without idling the looper, so this path
        // updates the card at once.
        listener.onUnavailable()
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals(View.VISIBLE, normal.visibility)

        // Granting and denying overlay permission each show their own toast string.
        SuspendedWindowPermissionCallback().onGranted(null)
        assertEquals(context.getString(R.string.hh_home_new_state_detect_message_notify_success), ShadowToast.getTextOfLatestToast())
        SuspendedWindowPermissionCallback().onDenied(null)
        assertEquals(context.getString(R.string.hh_home_new_state_detect_auto_grab_error_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homeUtilities() {
        val name = "hhdriver_pop_source_config"
        // Three cases of the pop source config: with the switch off the result is empty, with
        // use_service 1 the given text passes through, and with use_service 0 zx_act_main_part is
        // used with {AppName} replaced by the app name.
        ApolloStore.set(name, false, mapOf<String, Any>("use_service" to 1))
        assertEquals("", HomeMarketPopupUtil.getSourceTxt("S"))
        ApolloStore.set(name, true, mapOf<String, Any>("use_service" to 1))
        assertEquals("S", HomeMarketPopupUtil.getSourceTxt("S"))
        ApolloStore.set(name, true, mapOf<String, Any>("use_service" to 0, "zx_act_main_part" to "去{AppName}"))
        assertEquals("去" + AppInfoService.getInstance().appName, HomeMarketPopupUtil.getSourceTxt("S"))

        // 3725000 ms is 1 h 2 min 5 s; the result 02:05 shows minutes and seconds only, with the
        // hour left out.
        assertEquals("02:05", HomeTimeConvertUtils.getFormattedCountdown(3725000))
        // The third argument true encodes the value, turning the space into %20; the first
        // parameter is joined with ? and later ones with &.
        assertEquals("http://a?x=a%20b&y=1", UrlBuilder("http://a").appendParam("x", "a b", true).appendParam("y", "1").url)
        // With a null base the builder returns just the query pairs, with no leading ?.
        assertEquals("x=1", UrlBuilder(null).appendParam("x", "1").url)
    }
}
