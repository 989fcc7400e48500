package com.peltelin.driver.gray

import android.app.Application
import android.view.View
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** Grey style: the server's flag is stored, and white-listed screens created after it follow it. */
@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {

    private val server = MockWebServer().apply { start() }
    private val app = RuntimeEnvironment.getApplication() as Application
    private val storage = GreyStyleFlagStorage(app)

    @After
    fun tearDown() = server.shutdown()

    private fun initWithAnswer(answer: MockResponse, expectEnabled: Boolean) {
        server.enqueue(answer)
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
        assertEquals("/biz-api/v2/driver/getIndexGrayStyle", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val deadline = System.currentTimeMillis() + 5000
        while (storage.isEnabled != expectEnabled && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(expectEnabled, storage.isEnabled)
    }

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
        storage.isEnabled = true
        initWithAnswer(MockResponse().setResponseCode(500), false)
    }
}
