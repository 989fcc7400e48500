package com.didi.sdk.tools.widgets.graystyle.storage

import android.content.Context

/**
 * The last answer of the grey-style request, kept in preferences so the next start can apply the
 * style before the server answers again. Off until an answer says otherwise.
 */
class GreyStyleFlagStorage(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var isEnabled: Boolean
        get() = prefs.getBoolean(KEY_ENABLED, false)
        set(value) {
            // apply() writes to disk in the background and returns at once; reads in this process
            // see the new value immediately.
            prefs.edit().putBoolean(KEY_ENABLED, value).apply()
        }

    private companion object {
        const val PREFS = "grey_style"
        const val KEY_ENABLED = "enabled"
    }
}
