package com.didi.sdk.business.core.broadorder.config

import com.didi.sdk.business.api.ToggleManager

/** Remote switches of the broad-order business. */
object BroadOrderConfig {

    /**
     * The remote toggle's name. Renaming it changes which server switch is read.
     */
    private const val TOGGLE_CANCEL = "hh_broad_order_cancel_enabled"

    /** Whether a broad order being grabbed may be cancelled when the app comes back to the foreground. */
    @JvmStatic
    fun isCancelEnabled(): Boolean = ToggleManager.getInstance().getToggle(TOGGLE_CANCEL).allow()
}
