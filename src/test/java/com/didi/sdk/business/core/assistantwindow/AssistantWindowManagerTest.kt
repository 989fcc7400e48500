/*
 * Drives the online flag and the lifecycle of two registered page classes, and checks the sequence
 * of states that AssistantWindowManager hands to its callback. The page kinds are registered and
 * the driver is set offline before the manager is built, so the states recorded start from the
 * offline one.
 */
package com.didi.sdk.business.core.assistantwindow

import android.app.Activity
import com.didi.sdk.business.api.BusinessPages
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The assistant window follows the driver: idle, online, on an order page, serving, and back. */
@RunWith(RobolectricTestRunner::class)
class AssistantWindowManagerTest {

    class OrderPage : Activity()
    class ServingPage : Activity()

    @Test
    fun stateFollowsOnlineStateAndPages() {
        BusinessPages.getInstance().register(BusinessPages.KIND_ORDER, OrderPage::class.java)
        BusinessPages.getInstance().register(BusinessPages.KIND_SERVING, ServingPage::class.java)
        OnlineStateBusinessService.getInstance().setOnline(false)
        val states = mutableListOf<Int>()
        /**
         * The manager reports its starting state as soon as it is built, which gives the leading 0
         * in the expected list.
         */
        AssistantWindowManager { states.add(it) }

        OnlineStateBusinessService.getInstance().setOnline(true)
        Robolectric.buildActivity(ServingPage::class.java).create().destroy()
        Robolectric.buildActivity(OrderPage::class.java).create().destroy()
        OnlineStateBusinessService.getInstance().setOnline(false)

        /**
         * Trace: offline 0, online 1, serving page created 3 and destroyed back to 1, order page
         * created 2 and destroyed back to 1, offline again 0.
         */
        assertEquals(listOf(0, 1, 3, 1, 2, 1, 0), states)
    }
}
