/*
 * Checks that ReqRetryManager takes its retry limit from a toggle and picks up toggle changes. A
 * helper counts how many retries needRetry allows. The test changes the toggle between rounds and
 * expects the new limit after the next retryFinish.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Retry limit from a toggle: a manager made after the toggles load follows them at once, then their changes. */
@RunWith(RobolectricTestRunner::class)
class ReqRetryManagerTest {

    private fun retriesAllowed(m: ReqRetryManager): Int {
        var n = 0
        // The cap of 10 ends the loop if needRetry never turns false, so an endless limit shows as
        // 10 instead of hanging the test.
        while (m.needRetry() && n < 10) { m.retry(); n++ }
        return n
    }

    @Test
    fun retryLimitFollowsTheToggle() {
        ApolloStore.set("t_retry", true, mapOf("times" to 2))
        val m = ReqRetryManager("t_retry", "times")
        assertEquals(2, retriesAllowed(m))
        m.retryFinish()
        assertEquals(2, retriesAllowed(m))

        // Toggle on but with no times parameter: the test expects a default of 5 retries.
        ApolloStore.set("t_retry", true, emptyMap())
        m.retryFinish()
        assertEquals(5, retriesAllowed(m))

        // Toggle off: no retries are allowed at all.
        ApolloStore.set("t_retry", false, null)
        m.retryFinish()
        assertEquals(0, retriesAllowed(m))
    }
}
