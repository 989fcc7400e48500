/*
 * Global app Context and Resources; call setupAppContext before any read, or access throws
 * UninitializedPropertyAccessException.
 */
package com.didi.sdk.tools.utils.resource

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context
lateinit var appResource: Resources

fun setupAppContext(context: Context) {
    appContext = context
    appResource = context.resources
}
