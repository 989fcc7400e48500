/*
 * Covers the bundle SDK's event tracking, its server reports, its config URLs and its bundle
 * loader, using Robolectric, a MockWebServer and OmegaSDK's in-memory recorder. Events go to
 * listeners registered per app id and to OmegaSDK. Reports are JSON posts to the host set in
 * RequestEnvService. Loader results come back through a callback on the main looper.
 */
package com.didi.mait.sdk

import org.robolectric.RuntimeEnvironment
import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.bean.BundleResult
import com.didi.mait.sdk.common.ConfigUrls
import com.didi.mait.sdk.loader.BundleLoadCallback
import com.didi.mait.sdk.loader.BundleLoader
import com.didi.mait.sdk.tracking.BundleEvent
import com.didi.mait.sdk.tracking.BundleEventReporter
import com.didi.mait.sdk.tracking.BundleEventTracker
import com.didi.mait.sdk.util.BundleUtils
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.omega.sdk.init.OmegaSDK
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MaitTest {

    @Test
    fun trackerSendsLoadToListenersAndOmegaButSkipsEmptyUrl() {
        val seen = mutableListOf<Pair<String, Map<String, Any>>>()
        BundleEvent.addListener("a") { id, params -> seen.add(id to params) }
        // An empty URL is expected to suppress the event completely, so neither the listener nor
        // the recorder sees it.
        BundleEventTracker.trackLoad("a", "", false, true, 5)
        assertTrue(seen.isEmpty())
        BundleEventTracker.trackLoad("a", "u", false, true, 5)
        assertEquals("tech_mait_sdk_load", seen.single().first)
        // The Int time cost 5 is expected to reach listeners as the Long 5L, and the URL and flags
        // keep their own keys.
        assertEquals(mapOf("app_id" to "a", "url" to "u", "is_last_app_crash" to false, "is_succeed" to true, "time_cost" to 5L), seen.single().second)
        assertEquals("tech_mait_sdk_load", OmegaSDK.getRecorded().last().eventId)
    }

    @Test
    fun remoteInstallTakesMandatoryFromTheNewConfigOnly() {
        // The recorder is static and the tests share it, so it is cleared before this test filters
        // by event id.
        OmegaSDK.clear()
        val old = BundleConfig().apply { version = "1"; isMandatory = true }
        val cur = BundleConfig().apply {
            version = "2"; isMandatory = true
            modules = listOf(BundleConfig.Module().apply { id = 1; version = "1.0" }, BundleConfig.Module().apply { id = 2; version = "2.0" })
        }
        BundleEventTracker.trackRemoteInstall("a", "9", old, cur, 0, 0, 7)
        // Without a new config, is_mandatory is expected to be false even though the old config is
        // mandatory, and cur_config falls back to the old config's text.
        BundleEventTracker.trackRemoteInstall("a", "9", old, null, 0, -1, 7)
        // The destructuring needs exactly two remote-install events, in call order: the one with a
        // new config first.
        val (withCur, withoutCur) = OmegaSDK.getRecorded().filter { it.eventId == "tech_mait_sdk_remote_install" }.map { it.allAttrs }
        assertEquals(true, withCur["is_mandatory"])
        assertEquals(cur.toString(), withCur["cur_config"])
        assertEquals(false, withoutCur["is_mandatory"])
        assertEquals(old.toString(), withoutCur["cur_config"])
        // Modules are expected to render as id:version pairs joined by commas, so ids 1 and 2 with
        // versions 1.0 and 2.0 give 1:1.0,2:2.0.
        assertEquals("1:1.0,2:2.0", BundleEventReporter.modulesToString(cur))
    }

    @Test
    fun reportPostsItsStatToTheServer() {
        val server = MockWebServer()
        // Pointing the shared host at the mock server makes the report land there; the finally
        // block puts the default back for other tests.
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString())
        try {
            BundleEventReporter.reportInit("a", "9", 0, 0)
            // The request is awaited for up to five seconds; if none arrives, the `!!` fails the
            // test.
            val r = server.takeRequest(5, TimeUnit.SECONDS)!!
            // Dropping the last space-separated word removes the HTTP version, so only the method
            // and path are compared.
            assertEquals("POST /golden/stat", r.requestLine.substringBeforeLast(" "))
            assertEquals("application/json", r.getHeader("Content-Type"))
            val body = JSONObject(r.body.readUtf8())
            assertEquals("tech_mait_sdk_init", body.getString("e"))
            // attrs arrives as a JSON string inside the body, so it is parsed a second time.
            assertEquals("a", JSONObject(body.getString("attrs")).getString("app_id"))
        } finally {
            server.shutdown()
            RequestEnvService.getInstance().setServerUrl(RequestEnvService.DEFAULT_SERVER_URL)
        }
    }

    @Test
    fun configUrlFollowsModeAndEnv() {
        val base = "https://cdn.example/mait/config/"
        // With an empty second argument and 0 as third, the name is mait_abc_android.json.
        assertEquals(base + "mait_abc_android.json", ConfigUrls.buildConfigUrl("abc", "", 0, 0))
        // "test" with 2 is expected to add _test_stable after _android.
        assertEquals(base + "mait_abc_android_test_stable.json", ConfigUrls.buildConfigUrl("abc", "test", 2, 0))
        // With 3 as the third argument the name becomes mait_abc_preview.json; the "x" and the
        // android suffix do not appear.
        assertEquals(base + "mait_abc_preview.json", ConfigUrls.buildConfigUrl("abc", "x", 3, 0))
    }

    @Test
    fun loaderFindsModuleFileOrReportsErrors() {
        val ctx = RuntimeEnvironment.getApplication()
        val cfg = BundleConfig().apply {
            version = "7"
            modules = listOf(BundleConfig.Module().apply { moduleName = "home"; version = "2" })
        }
        var result: BundleResult? = null
        val errors = mutableListOf<String?>()
        val completed = mutableListOf<Boolean>()
        val cb = object : BundleLoadCallback {
            override fun onSuccess(bundleResult: BundleResult) { result = bundleResult }
            override fun onError(e: Exception) { errors.add(e.message) }
            override fun onCompleted(isSuc: Boolean) { completed.add(isSuc) }
        }
        // An empty URL is expected to fail at once: the error is counted before any looper idling.
        BundleLoader.load(ctx, "app", "", cfg, true, 0, cb)
        assertEquals(1, errors.size)

        BundleLoader.load(ctx, "app", "mait://home/index", cfg, true, 0, cb)
        BundleLoader.load(ctx, "app", "mait://none/index", cfg, true, 0, cb)
        val deadline = System.currentTimeMillis() + 5000
        // The two remaining loads answer later, so the loop sleeps and drains the main looper
        // until the success and the second error arrive, giving up after five seconds.
        while ((result == null || errors.size < 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The path joins the bundle directory with the module name home, the module version 2 and
        // the file index.js taken from the URL.
        assertEquals(BundleUtils.getBundleDir(ctx, "app", 0) + "/home/2/index.js", result!!.jsFilePath)
        // jsVersion is expected to be the config version 7, not the module version 2.
        assertEquals("7", result!!.jsVersion)
        assertNull(result!!.jsContent)
        assertEquals("load bundle failed: module is not exist", errors[1])
        // The expected completion order is the empty-URL failure, then the home success, then the
        // missing-module failure.
        assertEquals(listOf(false, true, false), completed)
    }
}
