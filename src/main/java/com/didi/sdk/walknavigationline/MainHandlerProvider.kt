/*
 * One lazily built Handler on the main looper, shared by this module.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

internal val MainHandlerProvider: Handler by lazy {
    Handler(Looper.getMainLooper())
}
