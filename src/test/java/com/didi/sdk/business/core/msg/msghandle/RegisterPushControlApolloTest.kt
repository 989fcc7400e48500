/*
 * Checks that the push-registration switch reads false at start, and that turning its toggle on
 * writes true into the switch's preferences file while the value this process already read stays
 * false.
 */
package com.didi.sdk.business.core.msg.msghandle

import android.content.Context
import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A toggle-driven switch: the toggle change is stored for the next start; the value read at start stays. */
@RunWith(RobolectricTestRunner::class)
class RegisterPushControlApolloTest {

    @Test
    fun toggleChangeIsStoredForNextStart() {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("register_push_switch", Context.MODE_PRIVATE)
        assertFalse(RegisterPushControlApollo.getRegisterPushParamControl())

        ApolloStore.set("hhdriver_register_push_switch", true, null)

        // Read with a false default, so true here can only come from the write the toggle change
        // caused.
        assertTrue(prefs.getBoolean("REGISTER_PUSH_PARAM", false))
        assertFalse(RegisterPushControlApollo.getRegisterPushParamControl())
    }
}
