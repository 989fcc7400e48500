/*
 * Points the request environment at a local MockWebServer, sends one voice-assistant interact
 * request, and checks both the HTTP request and the parsed callback. The server is started and its
 * URL installed before each test, and shut down after it, so each test has its own response queue.
 * The request is inspected as it arrived. The main looper is then pumped until the callback has
 * stored an answer.
 */
package com.peltelin.driver.order_serving.voiceassistant.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.voiceassistant.model.VoiceAssistantInteractResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Voice-assistant interact request against a local server. */
@RunWith(RobolectricTestRunner::class)
class VoiceAssistantRequestTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun postsTheIntentionAndOrderAndDeliversTheAnswer() {
        // A single canned body; the test expects errno 0 to reach onReceiveResponse as a
        // VoiceAssistantInteractResponse.
        server.enqueue(MockResponse().setBody("{\"errno\":0,\"errmsg\":\"ok\"}"))
        var answer: Any? = null
        VoiceAssistantRequest().postVoiceAssistant("accept", 2, 7, "p1", "order-42",
            object : NetRequestCallback<VoiceAssistantInteractResponse> {
                override fun onReceiveResponse(id: String, value: VoiceAssistantInteractResponse) {
                    // Both branches store into answer so the wait loop below stops on success or
                    // on failure; only the final type check tells the two apart.
                    answer = value
                }

                override fun onReceiveError(id: String, response: BaseNetResponse) {
                    answer = response
                }
            })

        // takeRequest returns null if no request arrives within five seconds, and the !! then
        // fails the test at this line.
        val recorded = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", recorded.method)
        assertTrue(recorded.path!!.startsWith("/dVoiceAssistant/interact"))
        // Parameters may travel in the query string or in the body, so both are searched. Each
        // check is a plain substring match: it proves a key or value is present, but not which key
        // a value belongs to.
        val sent = recorded.path + " " + recorded.body.readUtf8()
        for (part in listOf("intention", "accept", "intention_scene", "scene_id", "process_id", "p1", "oid", "order-42", "lat", "lng")) {
            assertTrue("$part in $sent", sent.contains(part))
        }
        // Up to 500 rounds of 10 ms, about five seconds in all, idling the main looper each round
        // so that posted callbacks run.
        for (i in 0 until 500) {
            if (answer != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("answer was $answer", answer is VoiceAssistantInteractResponse)
    }
}
