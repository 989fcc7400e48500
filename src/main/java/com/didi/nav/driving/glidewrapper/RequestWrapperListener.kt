/*
 * Callback for a load request: one method reports a failure, and the other delivers the ready
 * resource of type R.
 */
package com.didi.nav.driving.glidewrapper

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

abstract interface RequestWrapperListener<R : Any?> {
    abstract fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean

    abstract fun onResourceReady(resource: R?, model: Any?, isFirstResource: Boolean): Boolean
}
