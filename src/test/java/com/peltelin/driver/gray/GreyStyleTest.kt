/*
 * Drives GreyStyleManager.init against a MockWebServer whose dispatcher answers only the
 * grey-style path. The test then checks the flag kept in GreyStyleFlagStorage and the layer type
 * of a freshly built MainActivity. Each init sends one request, which the test waits for through a
 * blocking queue. It then polls the storage until the stored flag matches the expected value.
 */
package com.peltelin.driver.gray

import android.app.Application
import android.view.View
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.app.MainActivity
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Grey style: the server's flag is stored, and white-listed screens created after it follow it. */
@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {

    /**
     * Volatile because the dispatcher reads it on the server's thread while the test thread
     * replaces it before each init.
     */
    @Volatile private var answer = MockResponse()
    /**
     * Filled on the dispatcher thread; poll with a timeout lets the test wait up to five seconds
     * for the request.
     */
    private val greyRequests = LinkedBlockingQueue<RecordedRequest>()
    // the home page of MainActivity asks the same server; only the grey-style path gets the answer
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath != "/biz-api/v2/driver/getIndexGrayStyle") MockResponse().setResponseCode(404)
                else answer.also { greyRequests.add(request) }
        }
        start()
    }
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * The same instance is passed to init and read by the test, so the stored flag is seen
     * directly.
     */
    private val storage = GreyStyleFlagStorage(app)

    @After
    fun tearDown() = server.shutdown()

    private fun initWithAnswer(answer: MockResponse, expectEnabled: Boolean) {
        this.answer = answer
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
        // Null means no grey-style request reached the server within five seconds.
        assertNotNull(greyRequests.poll(5, TimeUnit.SECONDS))
        val deadline = System.currentTimeMillis() + 5000
        // The flag is written after the answer arrives, so this polls every 20 ms for up to five
        // seconds. serverErrorTurnsItOff sets it true first, so there the loop can only end early
        // once the write turns it false.
        while (storage.isEnabled != expectEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(expectEnabled, storage.isEnabled)
    }

    /**
     * A new activity on each call, so the layer type shows the flag at creation time: a hardware
     * layer when grey, none otherwise.
     */
    private fun newHomeLayerType(): Int =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView.layerType

    @Test
    fun greyWhenServerSaysSoAndNotAfterItSaysNo() {
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())

        initWithAnswer(MockResponse().setBody("{\"errno\":0,\"data\":{\"is_gray_style\":1}}"), true)
        assertEquals(View.LAYER_TYPE_HARDWARE, newHomeLayerType())

        initWithAnswer(MockResponse().setBody("{\"errno\":0,\"data\":{\"is_gray_style\":0}}"), false)
        assertEquals(View.LAYER_TYPE_NONE, newHomeLayerType())
    }

    @Test
    fun serverErrorTurnsItOff() {
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        // Starting from true, the 500 answer must turn the stored flag off.
        storage.isEnabled = true
        initWithAnswer(MockResponse().setResponseCode(500), false)
    }
}
