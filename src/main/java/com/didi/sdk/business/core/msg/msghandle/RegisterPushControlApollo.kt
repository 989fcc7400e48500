/*
 * Keeps a boolean switch in local storage in step with a remote toggle: the stored value, false by
 * default, is read once on initialization, then a listener rewrites storage on each toggle change.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.ApolloHelper
import com.didi.sdk.business.api.StorageProvider

object RegisterPushControlApollo {
    private const val REGISTER_PUSH_PARAM = "REGISTER_PUSH_PARAM"

    private val mRegisterPushStorage = StorageProvider.getInstance().getStorage("register_push_switch")
    /**
     * Read once before the listener is added, so later toggle writes don't change
     * getRegisterPushParamControl for this object instance.
     */
    private val mRegisterPushParam = mRegisterPushStorage.getBoolean(REGISTER_PUSH_PARAM, false)

    fun getRegisterPushParamControl() = mRegisterPushParam


    init {
        ApolloHelper.getInstance().addToggleListener("hhdriver_register_push_switch") { toggle ->
            if (toggle != null && toggle.isOn) {
                mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, true)
            } else {
                // A null toggle counts as off and stores false.
                mRegisterPushStorage.putBoolean(REGISTER_PUSH_PARAM, false)
            }
        }

    }


}
