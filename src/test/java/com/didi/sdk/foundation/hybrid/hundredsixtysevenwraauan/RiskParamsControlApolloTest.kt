package com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan

import com.didi.sdk.business.api.KVStorageServiceManager
import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Risk-param switches: a toggle change is stored for the next start; the running process keeps the
 * value it read at start. Its own sandbox (the extra instrumented package), because the object
 * registers its listeners once per class loader and other tests clear the toggle listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan"])
class RiskParamsControlApolloTest {

    @Test
    fun toggleIsStoredForNextStart() {
        // Each switch has its own store and its own key.
        val api = KVStorageServiceManager.getInstance().getStorage("api_risk_param_control")
        val h5 = KVStorageServiceManager.getInstance().getStorage("h5_risk_param_control")
        // The value read at start is false.
        assertFalse(RiskParamsControlApollo.getApiRiskParamControl())

        // The request toggle writes only the api store.
        ApolloStore.set("hhdriver_request_risk_params_control", true, null)
        assertTrue(api.getBoolean("API_RISK_PARAM", false))
        assertFalse(h5.getBoolean("H5_RISK_PARAM", false))
        // This process keeps the value it read at start.
        assertFalse(RiskParamsControlApollo.getApiRiskParamControl())

        // The h5 toggle writes its own store; turning the request toggle off then writes false
        // over the stored true.
        ApolloStore.set("hhdriver_h5_risk_params_control", true, null)
        ApolloStore.set("hhdriver_request_risk_params_control", false, null)
        assertFalse(api.getBoolean("API_RISK_PARAM", false))
        assertTrue(h5.getBoolean("H5_RISK_PARAM", false))
    }
}
