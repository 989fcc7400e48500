package com.didi.sdk.foundation.tools.ext

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.view.ContextThemeWrapper as AppCompatContextThemeWrapper

// Unwraps one level of theme wrapper unless the context already is an Activity.
fun Context.activityContext(): Context = when {
    this is Activity -> this
    // The AppCompat wrapper does not extend the platform ContextThemeWrapper, so both checks are
    // needed. Only one level is unwrapped, so nested wrappers may still not yield an Activity.
    this is AppCompatContextThemeWrapper -> baseContext
    this is ContextThemeWrapper -> baseContext
    else -> this
}
