/*
 * Exposes two risk-parameter switches, one for API requests and one for H5 pages, each stored in
 * its own key-value storage and defaulting to false. The first access to the object reads both
 * stored values into read-only fields. It then registers a listener per remote toggle that writes
 * the toggle's enabled state back to storage. A toggle change is therefore seen only after the
 * object is initialized again, for example in a new process.
 */
package com.didi.sdk.foundation.hybrid.hundredsixtysevenwraauan

import com.didi.sdk.business.api.KVStorageServiceManager
import com.didi.sdk.business.api.ToggleServiceManager
import com.didi.sdk.business.api.ToggleServiceProvider

object RiskParamsControlApollo{

    private val apiRiskParam: Boolean
    private const val API_RISK_PARAM = "API_RISK_PARAM"
    private val mApiStorage = KVStorageServiceManager.getInstance().getStorage("api_risk_param_control")

    private val h5RiskParam: Boolean
    private const val H5_RISK_PARAM = "H5_RISK_PARAM"
    private val mH5Storage = KVStorageServiceManager.getInstance().getStorage("h5_risk_param_control")

    /**
     * Kotlin runs initializers in declaration order, so this block must stay after the storage
     * fields it reads.
     */
    init {
        apiRiskParam = mApiStorage.getBoolean(API_RISK_PARAM, false)
        h5RiskParam = mH5Storage.getBoolean(H5_RISK_PARAM, false)
        // toggle changes are only stored; the cached values above are read once from storage
        ToggleServiceManager.getInstance().addToggleChangedListener(
            "hhdriver_request_risk_params_control",
            ToggleServiceProvider.OnToggleChangedListener { apolloToggle->
                if(apolloToggle != null && apolloToggle.isEnabled()){
                    // A null toggle is treated as disabled and stores false.
                    mApiStorage.putBoolean(API_RISK_PARAM,true)
                }else{
                    mApiStorage.putBoolean(API_RISK_PARAM,false)
                }
            }
        )

        ToggleServiceManager.getInstance().addToggleChangedListener(
            "hhdriver_h5_risk_params_control",
            ToggleServiceProvider.OnToggleChangedListener { apolloToggle->
                if(apolloToggle != null && apolloToggle.isEnabled()){
                    mH5Storage.putBoolean(H5_RISK_PARAM,true)
                }else{
                    mH5Storage.putBoolean(H5_RISK_PARAM,false)
                }
            }
        )
    }

    fun getApiRiskParamControl(): Boolean {
        return apiRiskParam
    }

    fun getH5RiskParamControl(): Boolean {
        return h5RiskParam
    }

}
