package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity
import android.app.Application

/**
 * Strategies get the whole Application, so one apply covers every screen.
 */
interface GreyStyleStrategy {
    /** Simple names of the activities the style is for. */
    var whitePage: List<String>

    fun apply(app: Application)

    fun hookActivity(activity: Activity)
}
