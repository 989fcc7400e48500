/*
 * Robolectric tests of the Casper core. They cover the render-engine and handler registry, two
 * render-time recorders, downloading a JS file over HTTP, and the loading and error switching of
 * the dialog error view. Registrations go into CACasperSDKEngine, and this class does not undo
 * them after a test.
 */
package com.didi.casper.core

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.didi.casper.core.activity.CACasperActivityNavigationHandlerProtocol
import com.didi.casper.core.activity.getCasperActivityNavigation
import com.didi.casper.core.dialog.CADialogErrorView
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.network.hundredsixtysevenwraauan.casperDownloadJS
import com.didi.casper.core.render.CARenderEngineProtocol
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A render engine with a no-argument constructor, which the registry can instantiate by name.
 */
class FakeEngine : CARenderEngineProtocol

/**
 * Has no no-argument constructor, so the registry cannot instantiate it.
 */
class NoDefaultCtorEngine(val name: String) : CARenderEngineProtocol

@RunWith(RobolectricTestRunner::class)
class CasperCoreTest {

    @Test
    fun registryGivesEnginesByNameAndHandlersByProtocol() {
        CACasperSDKEngine.registerRenderEngine("h", FakeEngine::class.java)
        CACasperSDKEngine.registerRenderEngine("bad", NoDefaultCtorEngine::class.java)
        assertTrue(CACasperSDKEngine.getRenderEngineInstance("h") is FakeEngine)
        assertNull(CACasperSDKEngine.getRenderEngineInstance("x"))
        // A registered class that cannot be created without arguments yields null, just like an
        // unknown name.
        assertNull(CACasperSDKEngine.getRenderEngineInstance("bad"))

        // Before registration no navigation handler is found. After it, the lookup by protocol and
        // getCasperActivityNavigation both return the same registered object.
        assertNull(getCasperActivityNavigation())
        val nav = object : CACasperActivityNavigationHandlerProtocol {}
        CACasperSDKEngine.registerHandler(nav, CACasperActivityNavigationHandlerProtocol::class.java)
        assertSame(nav, CACasperSDKEngine.handlerForProtocol(CACasperActivityNavigationHandlerProtocol::class.java))
        assertSame(nav, getCasperActivityNavigation())
    }

    @Test
    fun renderStatsKeepFirstStartAndRunningMax() {
        val card1 = com.didi.casper.core.business.model.CACasperCardModel("c1")
        val card2 = com.didi.casper.core.business.model.CACasperCardModel("c2")
        // The recorder keeps the first start time: card1's 500 stays even when card2 starts at
        // 900.
        val start = BatchRenderStartTimeRecorder(kotlin.jvm.internal.Ref.LongRef())
        assertEquals(500L, start(card1, 500L))
        assertEquals(500L, start(card2, 900L))
        val params = mutableMapOf<com.didi.casper.core.business.model.CACasperCardModel, Long>()
        // The running maximum is stored against the latest card: after 30 then 20, the maximum
        // stays 30 and is recorded for card2.
        val max = MaxRenderTimeRecorder(kotlin.jvm.internal.Ref.LongRef(), params)
        max(card1, 30L)
        max(card2, 20L)
        assertEquals(30L, params[card2])
        // A null card id maps to the text "null".
        assertEquals("null", CardIdStringMapper(null))
    }

    @Test
    fun downloadJsGivesCodeAndBodyAndFailsOnlyOnBadUrl() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("x"))
            server.enqueue(MockResponse().setResponseCode(404))
            val ok = casperDownloadJS(server.url("/a.js").toString()).getOrThrow()
            assertEquals(200, ok.code)
            assertEquals("x", ok.body)
            // An HTTP error status still comes back as a success carrying its code; only an
            // unparseable URL makes the result a failure.
            assertEquals(404, casperDownloadJS(server.url("/b.js").toString()).getOrThrow().code)
        }
        assertTrue(casperDownloadJS("not a url").isFailure)
    }

    @Test
    fun dialogErrorViewSwitchesLoadingAndError() {
        val view = CADialogErrorView(RuntimeEnvironment.getApplication())
        val error = view.findViewById<View>(R.id.error_view)
        val loading = view.findViewById<View>(R.id.loading_view)
        view.showLoading()
        assertEquals(View.VISIBLE, loading.visibility)
        // The two views swap between VISIBLE and INVISIBLE, never GONE.
        assertEquals(View.INVISIBLE, error.visibility)
        view.showErrView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)
        var clicked = false
        view.setCloseDialogViewClickListener { clicked = true }
        view.findViewById<View>(R.id.close_dialog_view).performClick()
        assertTrue(clicked)
    }
}
