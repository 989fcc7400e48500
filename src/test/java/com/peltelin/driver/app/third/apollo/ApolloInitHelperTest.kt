/*
 * Drives remote toggles through a settings file in the app's files folder, which a login or
 * ApolloService.refresh reads. listen registers a listener that collects every Toggle it hears.
 * The tests show that listeners get the current value when added and afterwards only real changes,
 * and that getParam converts a stored value to the type of its default. After each test the
 * sign-in is cleared.
 */
package com.peltelin.driver.app.third.apollo

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloStore
import com.didichuxing.apollo.sdk.Toggle
import com.didi.unifylogin.store.LoginStateStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Remote toggles: the app starts Apollo; a login change fetches the toggles set on this machine. */
@RunWith(RobolectricTestRunner::class)
class ApolloInitHelperTest {

    /**
     * Robolectric builds a fresh Application for each test, so files written here do not leak into
     * other tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clears the login made in loginChangeFetchesToggles, so later tests start signed out.
     */
    @After
    fun signOut() = LoginStateStore.getInstance().clear()

    /**
     * Overwrites the whole settings file; nothing is read until the next login or refresh.
     */
    private fun setToggles(json: String) = File(app.filesDir, ApolloStore.SETTINGS_FILE).writeText(json)

    /**
     * The listener is never removed, so it keeps collecting for the rest of the test.
     */
    private fun listen(name: String): MutableList<Toggle?> {
        val heard = mutableListOf<Toggle?>()
        ToggleService.getInstance().addToggleListener(name, object : ToggleApi.OnToggleChangedListener {
            override fun onToggleChanged(toggle: Toggle?) {
                heard += toggle
            }
        })
        return heard
    }

    @Test
    fun loginChangeFetchesToggles() {
        val heard = listen("t_login")
        assertFalse(ToggleService.getInstance().getToggle("t_login").isEnabled)

        setToggles("""{"t_login": {"allow": true, "params": {"n": 5}}}""")
        DriverInfoService.getInstance().login("u1", "tk", "123")

        // One value is heard when the listener is added (not enabled), then the enabled value
        // after the login reads the file.
        assertEquals(2, heard.size) // the value when added, then the change
        assertTrue(heard[1]!!.allow())
        assertEquals(5, ApolloService.getInstance().getToggle("t_login").experiment.getParam("n", 0))
    }

    @Test
    fun toggleRequestCarriesGlobalParams() {
        ApolloService.getInstance().refresh()
        val params = ApolloStore.getLastRequestParams()
        // With nobody signed in and no city known, these parameters are still sent, as empty
        // strings.
        assertEquals("", params["car_level"])
        assertEquals("", params["registered_city"])
        assertEquals(app.packageName, params["package_name"])
        assertTrue(params.containsKey("model") && params.containsKey("app_id") && params.containsKey("pid"))
    }

    @Test
    fun listenersHearTheValueThenChangesOnlyAndParamsTakeTheDefaultsType() {
        val heard = listen("t_change")
        setToggles("""{"t_change": {"allow": true, "params": {"n": 7, "s": 0.5, "t": "12"}}}""")
        ApolloService.getInstance().refresh()
        ApolloService.getInstance().refresh()
        // The second refresh reads the same file, gives no change, and so adds nothing: two
        // entries, the initial value and the first change.
        assertEquals(2, heard.size)

        val exp = ToggleService.getInstance().get("t_change").getExperiment()
        // The stored int 7 comes back as 7L for a Long default, 0.5 as "0.5" for a String default,
        // and "12" as 12 for an Int default; a missing key gives the default 3.
        assertEquals(7L, exp.getParam("n", 0L))
        assertEquals("0.5", exp.getParam("s", ""))
        assertEquals(12, exp.getParam("t", 0))
        assertEquals(3, exp.getParam("missing", 3))
        assertFalse(ToggleService.getInstance().get("never_set").allow())

        // An empty settings object removes the toggle, so the listener hears a third value that is
        // not allowed.
        setToggles("{}")
        ApolloService.getInstance().refresh()
        assertEquals(3, heard.size)
        assertFalse(heard[2]!!.isAllowed())
    }
}
