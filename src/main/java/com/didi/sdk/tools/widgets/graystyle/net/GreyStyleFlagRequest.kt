/*
 * Asks whether the grey style is needed; the answer comes through Callback.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 请求灰色模式是否需要应用
 */
interface GreyStyleFlagRequest {

    fun request(callback: Callback)

    interface Callback {
        fun onNeedApplyGreyStyle()
        fun onNoNeedApplyGreyStyle()
    }
}
