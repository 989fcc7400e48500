package com.didi.sdk.foundation.push.didi

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.hundredsixtysevenimfxv.CommonDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcDiPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.OnStartPushListener
import com.didi.sdk.business.api.hundredsixtysevenimfxv.DmcPushManager
import com.didi.sdk.business.api.hundredsixtysevenimfxv.PushConfig
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

/** The push jobs, started as DriverApplication starts them, with messages sent through the transport. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    /**
     * The application whose shadow records the services started and stopped by the push code.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Drops the socket and the logged-in driver so that neither carries into the next test.
        TPushManager.getInstance().disconnect()
        DriverInfoService.getInstance().logout(null)
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 20 ms between checks. A wait on
     * socket threads therefore gives up after roughly 2 seconds without failing, and the assertion
     * that follows reports the problem.
     */
    private fun idleUntil(cond: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
    }

    /**
     * Serialises a PushMsg of the given type around the payload, giving the body of an app-push
     * frame.
     */
    private fun appPush(type: Int, payload: ByteArray) =
        PushMsg.Builder().type(type).payload(ByteString.of(*payload)).build().toByteArray()

    /** A push server on this machine that the app's connection is opened to. */
    private fun connect(server: ServerSocket): Socket {
        // accept blocks until the client dials in, for up to the server's soTimeout. idleUntil
        // then waits until DiPushCenter reports the connection.
        TPushManager.getInstance().connect("127.0.0.1:${server.localPort}")
        val peer = server.accept()
        idleUntil { DiPushCenter.isConnected() }
        return peer
    }

    @Test
    fun pushStartsAtLoginAndStopsWithItsNotificationAtLogout() {
        // start alone is expected to launch no service; PushConnService should only be started
        // once a driver logs in.
        DiPushCenter.start()
        assertNull(shadowOf(app).nextStartedService)
        DriverInfoService.getInstance().login("7", "token", "1380000")
        val started = shadowOf(app).nextStartedService
        assertEquals(PushConnService::class.java.name, started.component!!.className)
        // Robolectric does not run started services by itself. The service is therefore built from
        // the recorded intent and its onStartCommand run by hand, after which it should be in the
        // foreground with a notification.
        val service = Robolectric.buildService(PushConnService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        DriverInfoService.getInstance().logout(null)
        // Logout is expected to stop the service and also to take it out of the foreground.
        assertNotNull(shadowOf(app).nextStoppedService)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun upstreamSendReturnsTheIdOfTheMessageSentAndDownstreamReachesTheCommonListener() {
        // Port 0 picks a free port. A backlog of 1 and a 5 s accept timeout keep a missing
        // connection from hanging the test.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }.use { server ->
            val peer = connect(server)
            val msg = BinaryMsg.Builder().type(5).payload("hi".encodeUtf8()).build()
            // cityId is set by reflection so the outgoing message picks up a known city. It is put
            // back to 0 right after sending so that later tests see no city.
            val city = com.didi.sdk.business.api.LocationService::class.java.getDeclaredField("cityId").apply { isAccessible = true }
            city.setInt(com.didi.sdk.business.api.LocationService.getInstance(), 12)
            // sendMessage returns the id it wrote into the frame header, and that id is compared
            // with the long read from the socket.
            val id = DiPushCenter.sendMessage(MsgType.kMsgTypeAppPushMessageReq, msg)
            city.setInt(com.didi.sdk.business.api.LocationService.getInstance(), 0)
            val input = DataInputStream(peer.getInputStream())
            assertEquals(MsgType.kMsgTypeAppPushMessageReq.value, input.readInt())
            assertEquals(input.readLong(), id.toLong())
            val sent = Wire().parseFrom(ByteArray(input.readInt()).also { input.readFully(it) }, BinaryMsg::class.java)
            // Besides the fields sent, the message is expected to arrive with city_id 12,
            // location_cityid "12" and the default locale's country.
            assertEquals(BinaryMsg.Builder(msg).city_id(12L).location_country(java.util.Locale.getDefault().country).location_cityid("12").build(), sent)

            val got = mutableListOf<String?>()
            val listener = object : CommonDiPushListener {
                // Only the second of the two frames written below has type 2089.
                override fun getTargetMsgType() = 2089
                override fun onReceived(msg: String?) { got.add(msg) }
            }
            DiPushCenter.registerCommonPushListener(listener)
            val out = DataOutputStream(peer.getOutputStream())
            // Both frames use id 0, and the 2090 push goes first. The expected list shows the
            // listener received only the 2089 body, as a string.
            for ((type, text) in listOf(2090 to "other", 2089 to "{\"oid\":\"42\"}")) {
                val body = appPush(type, text.toByteArray())
                out.writeInt(MsgType.kMsgTypeAppPushMessageReq.value); out.writeLong(0); out.writeInt(body.size); out.write(body)
            }
            out.flush()
            idleUntil { got.isNotEmpty() }
            DiPushCenter.unregisterCommonPushListener(listener)
            assertEquals(listOf("{\"oid\":\"42\"}"), got)
        }
    }

    /**
     * Target type for the DMC payload; the tests expect the JSON field oid to land in it.
     */
    class Order { var oid: String? = null }

    @Test
    fun hhDmcMessageGoesOnlyToTheListenersOfItsId() {
        val got = mutableListOf<String>()
        val mine = object : DmcDiPushListener<Order> {
            // Only a listener whose target types include the message's id, here 991003, is
            // expected to be called.
            override fun getTargetMsgTypes() = intArrayOf(991003)
            override fun onReceived(dmcMsg: DmcMsg<Order>) { got.add("mine " + dmcMsg.data.oid) }
        }
        val other = object : DmcDiPushListener<Order> {
            override fun getTargetMsgTypes() = intArrayOf(991004)
            override fun onReceived(dmcMsg: DmcMsg<Order>) { got.add("other") }
        }
        DiPushCenter.registerDmcPushListener(mine)
        DiPushCenter.registerDmcPushListener(other)
        // On the hh channel the id and payload are nested under data in JSON, and the message is
        // delivered under HH_MSG_TYPE instead of the app-push type.
        DPushManager.getInstance().deliver(HhAbsNormalDiPushListener.HH_MSG_TYPE,
            """{"type":1,"data":{"id":991003,"payload":{"oid":"77"}}}""".toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        DiPushCenter.unregisterDmcPushListener(mine)
        DiPushCenter.unregisterDmcPushListener(other)
        assertEquals(listOf("mine 77"), got)
    }

    @Test
    fun dmcListenerThatStopsListeningOnItsMessageLeavesItForTheNextListener() {
        val got = mutableListOf<String>()
        val once = object : DmcDiPushListener<Order> {
            override fun getTargetMsgTypes() = intArrayOf(991005)
            // Unregistering from inside onReceived must not make delivery skip the listener
            // registered after it.
            override fun onReceived(dmcMsg: DmcMsg<Order>) { got.add("once"); DiPushCenter.unregisterDmcPushListener(this) }
        }
        val always = object : DmcDiPushListener<Order> {
            override fun getTargetMsgTypes() = intArrayOf(991005)
            override fun onReceived(dmcMsg: DmcMsg<Order>) { got.add("always " + dmcMsg.data.oid) }
        }
        DiPushCenter.registerDmcPushListener(once)
        DiPushCenter.registerDmcPushListener(always)
        // On the app-push channel the same DMC message is a UnifyReq whose id selects the
        // listeners and whose payload is the Order JSON, wrapped in a PushMsg of the UnifyReq
        // type.
        val unify = UnifyReq.Builder().id(991005).payload("""{"oid":"78"}""".encodeUtf8()).build().toByteArray()
        DPushManager.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.value,
            appPush(PushMessageType.kPushMessageTypeUnifyReq.value, unify))
        shadowOf(Looper.getMainLooper()).idle()
        // The same over the hh channel.
        DiPushCenter.unregisterDmcPushListener(always)
        // once removed itself during the first delivery. always is unregistered first so that both
        // are registered again in the same order, once and then always.
        DiPushCenter.registerDmcPushListener(once)
        DiPushCenter.registerDmcPushListener(always)
        DPushManager.getInstance().deliver(HhAbsNormalDiPushListener.HH_MSG_TYPE,
            """{"type":1,"data":{"id":991005,"payload":{"oid":"79"}}}""".toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        // once needs no unregistering here because it removes itself when it receives 79.
        DiPushCenter.unregisterDmcPushListener(always)
        assertEquals(listOf("once", "always 78", "once", "always 79"), got)
    }

    @Test
    fun startedServiceConnectsWhenIdleAndTellsOnStartListenersOnce() {
        val got = mutableListOf<Boolean>()
        val listener = object : OnStartPushListener { override fun onStartPush(isOffline: Boolean) { got.add(isOffline) } }
        DiPushCenter.registerOnStartPushListener(listener)
        // Registered twice, yet the expected single entry shows the listener is told only once.
        DiPushCenter.registerOnStartPushListener(listener)
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }.use { server ->
            val config = PushService.getInstance().getConfig()!!
            // Re-initialises DmcPushManager with the existing app and callback but with the local
            // server's address, so that the service connects there.
            DmcPushManager.getInstance().init(PushConfig(config.app, "127.0.0.1:${server.localPort}", false, config.callback))
            // EXTRA_OFFLINE set to true is expected to reach the listener as isOffline true.
            val intent = Intent(app, PushConnService::class.java).putExtra(PushConnService.EXTRA_OFFLINE, true)
            Robolectric.buildService(PushConnService::class.java, intent).create().startCommand(0, 1)
            // Runs the main looper and advances its clock 6 seconds, letting the service's
            // idle-time connect happen before accept waits for the client.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            server.accept().close()
        }
        DiPushCenter.unregisterOnStartPushListener(listener)
        assertEquals(listOf(true), got)
    }

    @Test
    fun notificationFollowsConnectionAndOnlineStateAndBroadcastsLinkState() {
        val links = mutableListOf<String>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { links.add(intent.action!!) }
        }
        DiPushCenter.registerPushOnlineReceiver(receiver)
        DiPushCenter.registerPushOfflineReceiver(receiver)
        // Created but never started; only its foreground notification is inspected.
        val service = Robolectric.buildService(PushConnService::class.java).create().get()
        // Reads the text of the latest foreground notification, which each state change is
        // expected to replace.
        fun text() = shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

        DiPushCenter.showPushConnectedNotification()
        assertEquals("Connecting to the order service…", text())
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }.use { server ->
            connect(server).use {
                // Online changes while connected are expected to update the notification at once,
                // with no looper idling in between.
                OnlineStateBusinessService.getInstance().setOnline(true)
                assertEquals("You are online and receiving orders", text())
                OnlineStateBusinessService.getInstance().setOnline(false)
                assertEquals("You are offline; go online to receive orders", text())
            }
        }
        // The receivers get their broadcasts when the main looper is idled, so it is idled before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first three actions are checked, offline followed by online twice; anything
        // received later is ignored.
        assertEquals(listOf("action_link_state_offline", "action_link_state_online", "action_link_state_online"), links.take(3))
    }
}
