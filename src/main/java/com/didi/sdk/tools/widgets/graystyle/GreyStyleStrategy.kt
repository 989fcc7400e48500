package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Strategies get the whole Application, so one apply covers every screen.
 */
interface GreyStyleStrategy {
    fun apply(app: Application)
}
