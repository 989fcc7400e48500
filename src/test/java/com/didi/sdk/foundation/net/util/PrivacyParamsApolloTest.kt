package com.didi.sdk.foundation.net.util

import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A toggle-driven switch: each flag follows the toggle's param and is on only when it is exactly 1. */
@RunWith(RobolectricTestRunner::class)
class PrivacyParamsApolloTest {

    @Test
    fun flagsFollowTheToggle() {
        // With the toggle not set at all, the flag is off.
        assertFalse(PrivacyParamsApollo.allowNewPrivacy())

        ApolloStore.set("kfdriver_privacy_remove_params", true,
            mapOf("allow_new_privacy" to 1, "allow_old_privacy_param_remove" to 2))

        assertTrue(PrivacyParamsApollo.allowNewPrivacy())
        // The param is 2, which is not exactly 1, so this flag stays off.
        assertFalse(PrivacyParamsApollo.allowOldPrivacyParamRemove())
        // A param missing from the toggle also leaves its flag off.
        assertFalse(PrivacyParamsApollo.allowOldPrivacyHeaderRemove())
    }
}
