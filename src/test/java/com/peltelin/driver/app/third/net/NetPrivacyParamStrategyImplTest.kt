/*
 * Checks NetPrivacyParamStrategyImpl and NetInitHelper once the risk-param switch is stored as on
 * before anything reads it. The toggle set in ApolloStore carries a JSON config that maps a
 * host-and-path key to the params to remove, and the strategy is asked per param and URL. A
 * logged-in driver's common params for that URL must then keep the token but drop latitude.
 */
package com.peltelin.driver.app.third.net

import android.app.Application
import android.content.Context
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan.RiskParamsControlApollo
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.tools.utils.resource.setupAppContext
import com.didi.unifylogin.store.LoginStateStore
import com.didichuxing.apollo.sdk.ApolloStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With the risk-param switch stored on before its first read: the privacy rules follow the
 * hhdriver_request_params_control toggle, and an accessible driver's requests carry no location.
 * A plain Application and its own sandbox, so the switch is first read here, after it is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    instrumentedPackages = ["com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan", "com.peltelin.driver.app.third.net"]
)
class NetPrivacyParamStrategyImplTest {

    @After
    fun tearDown() {
        // Resets the toggle and the login store so later tests in the same process see neither.
        ApolloStore.set(NetPrivacyParamStrategyImpl.DRIVER_REQUEST_PARAMS_CONTROL, false, null)
        LoginStateStore.getInstance().clear()
    }

    @Test
    fun riskSwitchOnAppliesPrivacyRulesAndDropsLocationForAnAccessibleDriver() {
        val app = RuntimeEnvironment.getApplication()
        setupAppContext(app)
        // commit writes synchronously, so the value is stored before getApiRiskParamControl reads
        // it on the next line.
        app.getSharedPreferences("api_risk_param_control", Context.MODE_PRIVATE).edit()
            .putBoolean("API_RISK_PARAM", true).commit()
        assertTrue(RiskParamsControlApollo.getApiRiskParamControl())

        // Built before the toggle is set, so the assertions below only pass if the toggle is read
        // when the strategy is asked rather than at construction.
        val strategy = NetPrivacyParamStrategyImpl()
        ApolloStore.set(NetPrivacyParamStrategyImpl.DRIVER_REQUEST_PARAMS_CONTROL, true,
            mapOf("config" to """{"api.x/p":{"remove":{"params":["imei"]}}}"""))
        assertTrue(strategy.shouldRemovePrivacyParam("imei", "https://api.x/p"))
        assertFalse(strategy.shouldRemovePrivacyParam("lat", "https://api.x/p"))
        // Only the param named in the config is removed, and only for the matching host and path:
        // lat on the same URL stays, and imei on path /q stays.
        assertFalse(strategy.shouldRemovePrivacyParam("imei", "https://api.x/q"))

        DriverInfoService.getInstance().login("7", "tk", "100")
        // Login comes after the strategy checks, so the token is present here while the location
        // is still dropped for this URL.
        val params = NetInitHelper.getRequestCommonParams(NetParam(true), "https://api.x/p")!!
        assertTrue(params.containsKey("token"))
        assertFalse(params.containsKey("lat"))
    }
}
