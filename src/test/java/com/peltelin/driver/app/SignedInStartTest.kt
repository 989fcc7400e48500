/*
 * Starts the app as a driver signed in by an earlier run, whose settings name a local push host,
 * and plays that host's side over a raw socket. The @Before writes the sign-in and push_host files
 * and starts an HTTP server that records each path and answers errno 0. It then resumes
 * MainActivity, runs the PushConnService the start asked for, and accepts the push connection.
 * Tests write framed messages with send and hh, and poll with await until home rows, played sounds
 * or recorded paths change. @After signs out and closes everything.
 */
package com.peltelin.driver.app

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.home.HHHomeFragment
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.passport.DriverInfoStorage
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener.Companion.MARKETING_DATA_TYPE
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener.Companion.HH_MSG_TYPE
import com.didi.sdk.protobuf.PushMsg
import com.didi.unifylogin.store.LoginStateStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The start of a driver an earlier run signed in, with the push host set: push connects at start to
 * that host, its pay, marketing and dispatch pushes reach the home page, signing out stops it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignedInStartTest {
    private val http = MockWebServer()
    /**
     * MockWebServer dispatches on its own threads while the test reads on the main thread, so the
     * list must tolerate concurrent access.
     */
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Port 0 picks a free port, the backlog is 1 and only loopback is bound. The 5 s timeout makes
     * accept throw SocketTimeoutException instead of hanging if the app never connects.
     */
    private val pushHost = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }
    private lateinit var push: Socket
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var service: ServiceController<PushConnService>

    @Before
    fun startSignedIn() {
        // Both files are written before trackThisApp creates the lazy Application, so the start
        // finds a signed-in driver and the push host.
        AppData.write("files/login_state.json", """{"uid":"7","token":"t","phone":"138"}""")
        AppData.write("shared_prefs/request_env.xml", """<map><string name="push_host">127.0.0.1:${pushHost.localPort}</string></map>""")
        LifecycleReset.trackThisApp()
        http.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.requestUrl!!.encodedPath)
                return MockResponse().setBody("""{"errno":0}""")
            }
        }
        http.start()
        RequestEnvService.getInstance().setServerUrl(http.url("/").toString())
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Android runs the push service that the start asked for.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Pulls queued started-service intents until one names PushConnService. A null ends the
        // sequence, and first then throws NoSuchElementException.
        val started = generateSequence { app.nextStartedService }.first { it.component?.className == PushConnService::class.java.name }
        // Robolectric does not run started services by itself, so the test builds this one with
        // the captured intent and calls onStartCommand with flags 0 and startId 1.
        service = Robolectric.buildService(PushConnService::class.java, started).create().startCommand(0, 1)
        // Advances the main-looper clock by 6 s, so tasks the start posted with delays up to that
        // long run before accept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // accept waits up to 5 s for the app's connection; the accepted socket gets its own 5 s
        // read timeout.
        push = pushHost.accept().apply { soTimeout = 5000 }
    }

    @After
    fun signOutAndStop() {
        DriverInfoService.getInstance().logout(null)
        main.destroy()
        service.destroy()
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)
        http.shutdown()
        pushHost.close()
    }

    /**
     * One frame is an int type, a long 0, an int body length and the body, all big-endian as
     * DataOutputStream writes them. For example, a 5-byte body gives 4+8+4+5 = 21 bytes. The
     * stream is flushed, not closed, because closing it would close the socket.
     */
    private fun send(type: Int, body: ByteArray) = DataOutputStream(push.getOutputStream()).run {
        writeInt(type); writeLong(0); writeInt(body.size); write(body); flush()
    }

    /**
     * data is spliced in raw, so it must itself be valid JSON; e.g. type 3 with {"a":1} sends
     * {"type":3,"data":{"a":1}}.
     */
    private fun hh(type: Int, data: String) = send(HH_MSG_TYPE, """{"type":$type,"data":$data}""".toByteArray())

    /**
     * Runs at most 250 rounds, each sleeping 20 ms and then advancing the looper by 20 ms, about 5
     * s in all. It returns without failing when time runs out, so the assertion after it reports
     * the failure. Once done() holds, the remaining rounds do nothing.
     */
    private fun await(done: () -> Boolean) = repeat(250) {
        if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    @Test
    fun payAndMarketingPushesShowAsHomeRowsUntilTheirDisappearMessage() {
        // The pay request is nested twice: its bytes are the payload of a PushMsg, which is the
        // body of an app-push frame.
        val pay = DriverMsgPayReq.Builder().oid("o1").build().toByteArray()
        send(MsgType.kMsgTypeAppPushMessageReq.value, PushMsg.Builder()
            .type(PushMessageType.kPushMessageTypeDriverMsgPayReq.value).payload(ByteString.of(*pay)).build().toByteArray())
        // mDisappearTime 1 lies long in the past, and the rows asserted below hold no m0.
        hh(MARKETING_DATA_TYPE, """{"mMsgId":"m0","mTitle":"Past","mDisappearTime":1}""")
        hh(MARKETING_DATA_TYPE, """{"mMsgId":"m1","mTitle":"Bonus"}""")
        val home = main.get().supportFragmentManager.findFragmentByTag("home") as HHHomeFragment
        fun rows() = home.adapter.getItems().map { (it.data as HomeMsg).mMsgId }
        // Pay and marketing pushes arrive on one connection; the order asserted next is pay first,
        // then m1.
        await { rows().size == 2 }
        assertEquals(listOf("o1", "m1"), rows())
        val payRow = main.get().findViewById<RecyclerView>(R.id.home_list).findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("The passenger has paid", (payRow.getChildAt(0) as TextView).text.toString())

        // A message holding only a disappear strategy of type 1 names m1, and its row is expected
        // to go away.
        hh(MARKETING_DATA_TYPE, """{"mDisappearStrategy":{"mDisappearType":1,"mDisappearMsgId":"m1"}}""")
        await { rows().size == 1 }
        assertEquals(listOf("o1"), rows())
    }

    @Test
    fun dispatchPushPlaysItsSoundsKeepsItsTaskAndLoadsTheHomePageAgain() {
        val sounds = CopyOnWriteArrayList<DataSource>()
        // Each DataSource the player is given is recorded. The returned MediaInfo has a duration
        // of 1 ms and no preparation delay, so playback ends quickly.
        ShadowMediaPlayer.setMediaInfoProvider { sounds.add(it); ShadowMediaPlayer.MediaInfo(1, 0) }
        fun loads() = paths.count { it == "/biz-api/v1/driver/dIndex/index" }
        // The start loads the home page once; waiting for that first load makes loads() > 1 below
        // mean the push caused a fresh load.
        await { loads() == 1 }
        hh(PushMessageType.kPushMessageTypeUnifyReq.value,
            """{"id":991002,"payload":{"dispatchId":"D1","status":1,"broadcast":{"soundUrl":"u"}}}""")
        // Two sounds are expected: the packaged chime first, then the push's soundUrl "u".
        await { sounds.size == 2 && loads() > 1 }
        val chime = "android.resource://com.peltelin.driver/" + R.raw.hh_sound_tips_dingding
        assertEquals(listOf(DataSource.toDataSource(chime), DataSource.toDataSource("u")), sounds)
        assertEquals("D1", DriverInfoStorage.getInstance().currentDispatchId)
        assertTrue(loads() > 1)
    }

    @Test
    fun signingOutStopsPushAndForgetsTheSignIn() {
        DriverInfoService.getInstance().logout(null)
        // read returns -1 at end of stream, meaning the app closed the connection; if it stays
        // open, the 5 s timeout makes read throw instead.
        assertEquals(-1, push.getInputStream().read())
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, LoginStateStore.LOGIN_FILE).exists())
    }
}
