/*
 * Runs ConfigInitHelper.init against a MockWebServer and checks the request it makes. Exactly one
 * GET reaches the config path with os_type=android, and no second request follows within 300 ms.
 * It then polls the main looper until the strategy config set beforehand has been cleared by the
 * answer.
 */
package com.peltelin.driver.app.third.config

import android.app.Application
import android.os.Looper
import com.didi.sdk.business.api.BusinessServices
import com.didi.sdk.business.api.StrategyServiceProvider
import com.didi.sdk.business.api.RequestEnvService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Config prefetch: one request to the config path of the driver API; its answer reaches the config updaters. */
@RunWith(RobolectricTestRunner::class)
class ConfigInitHelperTest {

    /**
     * Started in the field initializer, once per test instance, so url() is ready when the test
     * runs.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        // The URL singleton outlives the test, so the default is restored.
        RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)
    }

    @Test
    fun sendsOneConfigRequestWhoseAnswerReachesTheUpdaters() {
        val strategy = BusinessServices.getInstance().strategyService
        // A non-null config is set first, so its clearing by the answer can be seen.
        strategy.setStrategyConfig(StrategyServiceProvider.Strategy.Config())
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        // Only one reply is queued; the null from the 300 ms wait below shows no further request
        // was made.
        server.enqueue(MockResponse().setBody("{\"errno\":0}"))

        ConfigInitHelper.init(RuntimeEnvironment.getApplication() as Application)

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", request.method)
        assertEquals("/biz-api/v1/driver/dGetConfig/index", request.requestUrl!!.encodedPath)
        assertEquals("android", request.requestUrl!!.queryParameter("os_type"))
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        // Up to 100 rounds of a 20 ms sleep plus a main-looper idle, about 2 s; the rounds do
        // nothing once the config is null.
        repeat(100) { if (strategy.strategyConfig != null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertNull(strategy.strategyConfig) // the serving config updater clears it
    }
}
